package cn.valnevel.app;

interface BG4 {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 1;
    //帧个数
    int NUM_FRAMES = 1;
    /**
     * The single frame and single animation both use index 0; no other index is valid.
     */
    int FRAME_BG = 0;
    //动作个数
    int NUM_ANIMS = 1;
    //动作索引号
    int ANIM_BG = 0;
}
