/*
 * Counts and indices of six modules, ten frames and two animations, the same values as the OFF
 * sound item.
 */
package cn.valnevel.app;

/**
 * 窗口菜单界面声音菜单项.声音打开时显示该动画.
 */
interface MI_SOUNDON {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 6;
    //帧个数
    int NUM_FRAMES = 10;
    int FRAME_0 = 0;
    /**
     * The ON and OFF variants of each state are spread across the table: normal is 1 and 3, focus
     * 2 and 4, down 5 and 6, gray 7 and 8.
     */
    int FRAME_NORMALON = 1;
    int FRAME_FOCUSON = 2;
    int FRAME_NORMALOFF = 3;
    int FRAME_FOCUSOFF = 4;
    int FRAME_DOWNON = 5;
    int FRAME_DOWNOFF = 6;
    int FRAME_GRAYON = 7;
    int FRAME_GRAYOFF = 8;
    int FRAME_RODE = 9;

    //动作个数
    int NUM_ANIMS = 2;
    //动作索引号
    int ANIM_NORMAL = 0;
    int ANIM_FOCUS = 1;
}
