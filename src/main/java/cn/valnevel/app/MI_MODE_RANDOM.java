/*
 * Counts and indices of six modules, six frames and five animations.
 */
package cn.valnevel.app;

interface MI_MODE_RANDOM {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 6;
    //帧个数
    int NUM_FRAMES = 6;
    int FRAME_0 = 0;
    int FRAME_NORMAL = 1;
    int FRAME_FOCUS = 2;
    int FRAME_DOWN = 3;
    int FRAME_GRAY = 4;
    int FRAME_RODE = 5;
    //动作个数
    int NUM_ANIMS = 5;
    //动作索引号
    int ANIM_NORMAL = 0;
    int ANIM_FOCUS = 1;
    int ANIM_DOWN = 2;
    /**
     * Each ANIM value is one below the same-named FRAME value, for example ANIM_GRAY 3 and
     * FRAME_GRAY 4.
     */
    int ANIM_GRAY = 3;
    int ANIM_RODE = 4;
}
