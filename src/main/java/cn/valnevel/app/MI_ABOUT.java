/*
 * Counts and indices of four modules, six frames and two animations.
 */
package cn.valnevel.app;

interface MI_ABOUT {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 4;
    //帧个数
    int NUM_FRAMES = 6;
    int FRAME_0 = 0;
    int FRAME_NORMAL = 1;
    int FRAME_FOCUS = 2;
    int FRAME_DOWN = 3;
    int FRAME_GRAY = 4;
    int FRAME_RODE = 5;
    //动作个数
    int NUM_ANIMS = 2;
    //动作索引号
    int ANIM_NORMAL = 0;
    /**
     * FRAME_FOCUS is 2, but ANIM_FOCUS is 1, since the two are numbered separately.
     */
    int ANIM_FOCUS = 1;
}
