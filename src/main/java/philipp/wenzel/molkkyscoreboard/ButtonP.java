/*
 * Thirteen constants, buttonP0 to buttonP12, whose ordinals run 0 to 12.
 */
package philipp.wenzel.molkkyscoreboard;

enum ButtonP {
	buttonP0,
	buttonP1,
	buttonP2,
	buttonP3,
	buttonP4,
	buttonP5,
	buttonP6,
	buttonP7,
	buttonP8,
	buttonP9,
	buttonP10,
	buttonP11,
	buttonP12,
	}
