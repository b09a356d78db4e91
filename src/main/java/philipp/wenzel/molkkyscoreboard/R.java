package philipp.wenzel.molkkyscoreboard;

public final class R {
    public static final class array {
        public static final int goal_array=0x7f040000;
        public static final int miss_array=0x7f040001;
        public static final int num_array=0x7f040002;
        public static final int points_array=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int transparent=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int grass_app=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int iconmove=0x7f020002;
        public static final int pin_1=0x7f020003;
        public static final int pin_10=0x7f020004;
        public static final int pin_11=0x7f020005;
        public static final int pin_12=0x7f020006;
        public static final int pin_2=0x7f020007;
        public static final int pin_3=0x7f020008;
        public static final int pin_4=0x7f020009;
        public static final int pin_5=0x7f02000a;
        public static final int pin_6=0x7f02000b;
        public static final int pin_7=0x7f02000c;
        public static final int pin_8=0x7f02000d;
        public static final int pin_9=0x7f02000e;
        public static final int pins_app=0x7f02000f;
    }
    public static final class id {
        public static final int ImageView01=0x7f0a0042;
        public static final int LinearLayoutCurrentBoardMain=0x7f0a0001;
        public static final int LinearLayoutCurrentFailures=0x7f0a0013;
        public static final int LinearLayoutCurrentPlayerInfos=0x7f0a0015;
        public static final int LinearLayoutCurrentPlayerInfos_TeamMode=0x7f0a001e;
        public static final int LinearLayoutCurrentPlayername=0x7f0a000f;
        public static final int LinearLayoutCurrentPlayernameTeam=0x7f0a0018;
        public static final int LinearLayoutCurrentPlayerpoints=0x7f0a0011;
        public static final int LinearLayoutCurrentPlayerpointsTeam=0x7f0a001a;
        public static final int LinearLayoutCurrentTeam=0x7f0a001c;
        public static final int LinearLayoutGameFinished=0x7f0a001f;
        public static final int LinearLayoutStatisticsData=0x7f0a0041;
        public static final int LinearLayoutStatisticsMain=0x7f0a003f;
        public static final int LinearLayoutStatisticsNotes=0x7f0a0040;
        public static final int TextView01=0x7f0a0043;
        public static final int action_settings=0x7f0a0044;
        public static final int buttonLastGame=0x7f0a0023;
        public static final int buttonNextPlayer=0x7f0a000d;
        public static final int buttonP0=0x7f0a0036;
        public static final int buttonP1=0x7f0a002a;
        public static final int buttonP10=0x7f0a0033;
        public static final int buttonP11=0x7f0a0034;
        public static final int buttonP12=0x7f0a0035;
        public static final int buttonP2=0x7f0a002b;
        public static final int buttonP3=0x7f0a002c;
        public static final int buttonP4=0x7f0a002d;
        public static final int buttonP5=0x7f0a002e;
        public static final int buttonP6=0x7f0a002f;
        public static final int buttonP7=0x7f0a0030;
        public static final int buttonP8=0x7f0a0031;
        public static final int buttonP9=0x7f0a0032;
        public static final int buttonStatistic=0x7f0a0024;
        public static final int buttonToSettings=0x7f0a0022;
        public static final int buttonUndo=0x7f0a0016;
        public static final int checkBoxEnd=0x7f0a003b;
        public static final int checkBoxTeam=0x7f0a003c;
        public static final int imageRulesButton=0x7f0a0026;
        public static final int imageView1=0x7f0a0025;
        public static final int layoutPlayerName=0x7f0a0029;
        public static final int layoutPlayerNameActivity=0x7f0a0027;
        public static final int layoutPlayerNameCheckbox=0x7f0a0028;
        public static final int nextButton=0x7f0a003d;
        public static final int scrollView1=0x7f0a0000;
        public static final int scrollView2=0x7f0a003e;
        public static final int scrollViewMain=0x7f0a0020;
        public static final int spinnerGoal=0x7f0a0038;
        public static final int spinnerMiss=0x7f0a003a;
        public static final int textView1=0x7f0a0005;
        public static final int textView2=0x7f0a000e;
        public static final int textView2T=0x7f0a0017;
        public static final int textView3=0x7f0a0010;
        public static final int textView3T=0x7f0a0019;
        public static final int textView4=0x7f0a0007;
        public static final int textView5=0x7f0a0012;
        public static final int textView5T=0x7f0a001b;
        public static final int textView6=0x7f0a000b;
        public static final int textView7=0x7f0a0014;
        public static final int textView7T=0x7f0a001d;
        public static final int textView8=0x7f0a0009;
        public static final int textViewCurrentFailures=0x7f0a000a;
        public static final int textViewCurrentPoints=0x7f0a0008;
        public static final int textViewGoal=0x7f0a0037;
        public static final int textViewLeftPoints=0x7f0a000c;
        public static final int textViewMiss=0x7f0a0039;
        public static final int textViewPlayername=0x7f0a0006;
        public static final int textViewRoundx=0x7f0a0002;
        public static final int textViewRules=0x7f0a0021;
        public static final int textViewTeam=0x7f0a0003;
        public static final int textViewTeamName=0x7f0a0004;
    }
    public static final class layout {
        public static final int activity_current_board=0x7f030000;
        public static final int activity_drag_ndrop_list=0x7f030001;
        public static final int activity_game_finished=0x7f030002;
        public static final int activity_molkky_main=0x7f030003;
        public static final int activity_player_name=0x7f030004;
        public static final int activity_points_range=0x7f030005;
        public static final int activity_rules=0x7f030006;
        public static final int activity_setting=0x7f030007;
        public static final int activity_statistic=0x7f030008;
        public static final int dragitem=0x7f030009;
    }
    public static final class menu {
        public static final int current_board=0x7f090000;
        public static final int drag_ndrop_list=0x7f090001;
        public static final int game_finished=0x7f090002;
        public static final int menu_statistic=0x7f090003;
        public static final int molkky_main=0x7f090004;
        public static final int player_name=0x7f090005;
        public static final int points_range=0x7f090006;
        public static final int rules=0x7f090007;
        public static final int setting=0x7f090008;
    }
    public static final class string {
        public static final int BestPlayerTable=0x7f070000;
        public static final int ButtonShot=0x7f070001;
        public static final int FailuresView=0x7f070002;
        public static final int FinishView=0x7f070003;
        public static final int LeftView=0x7f070004;
        public static final int PlayerView=0x7f070005;
        public static final int PointsView=0x7f070006;
        public static final int Points_0_Button=0x7f070007;
        public static final int Points_10_Button=0x7f070008;
        public static final int Points_11_Button=0x7f070009;
        public static final int Points_12_Button=0x7f07000a;
        public static final int Points_1_Button=0x7f07000b;
        public static final int Points_2_Button=0x7f07000c;
        public static final int Points_3_Button=0x7f07000d;
        public static final int Points_4_Button=0x7f07000e;
        public static final int Points_5_Button=0x7f07000f;
        public static final int Points_6_Button=0x7f070010;
        public static final int Points_7_Button=0x7f070011;
        public static final int Points_8_Button=0x7f070012;
        public static final int Points_9_Button=0x7f070013;
        public static final int ScoreTable=0x7f070014;
        public static final int TeamView=0x7f070015;
        public static final int action_settings=0x7f070016;
        public static final int addButton=0x7f070017;
        public static final int app_name=0x7f070018;
        public static final int button_undo_last_shot=0x7f070019;
        public static final int ckeckBoxTeam=0x7f07001a;
        public static final int currentGameButton=0x7f07001b;
        public static final int deleteButton=0x7f07001c;
        public static final int game_ends=0x7f07001d;
        public static final int headline=0x7f07001e;
        public static final int lineup=0x7f07001f;
        public static final int nextButton=0x7f070020;
        public static final int num=0x7f070021;
        public static final int num_goal=0x7f070022;
        public static final int num_miss=0x7f070023;
        public static final int num_players=0x7f070024;
        public static final int rules=0x7f070025;
        public static final int rules_wiki=0x7f070026;
        public static final int startButton=0x7f070027;
        public static final int startGameButton=0x7f070028;
        public static final int statisticButton=0x7f070029;
        public static final int title_activity_current_board=0x7f07002a;
        public static final int title_activity_drag_ndrop_list=0x7f07002b;
        public static final int title_activity_game_finished=0x7f07002c;
        public static final int title_activity_player_name=0x7f07002d;
        public static final int title_activity_points_range=0x7f07002e;
        public static final int title_activity_rules=0x7f07002f;
        public static final int title_activity_setting=0x7f070030;
        public static final int title_activity_statistic=0x7f070031;
        public static final int tv_failures=0x7f070032;
        public static final int tv_name=0x7f070033;
        public static final int tv_points=0x7f070034;
        public static final int tv_team=0x7f070035;
        public static final int welcome=0x7f070036;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_Transparent=0x7f080002;
        public static final int myStyleLinearSpace=0x7f080003;
    }
}
