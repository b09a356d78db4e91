/*
 * Single callback taking the from and to positions of a drop.
 */
package philipp.wenzel.molkkyscoreboard;

public interface DropListener
{
     void onDrop(int from, int to);
}
