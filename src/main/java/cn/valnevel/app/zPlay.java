/*
 * Runs the play screen of a touch game. Static fields hold the level, HP and bonus, the current
 * wave of units, and a fixed-capacity buffer of trail boxes traced by the player's finger. Load
 * must run before Draw or Unload: it creates the sprites, number displays and sounds, then calls
 * Init, which creates or empties the unit list. Each frame, Draw dispatches on GameCanvas's
 * sub-state; in sub-state 2, DrawPlaying spawns a wave when the list is empty, tests walking units
 * against the trail, updates and paints the units, then paints the trail. Pointer events fill and
 * reset the trail, and keys and touches move between sub-states.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zAnimNumber;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;
import cn.valnevel.lib.zSoundPlayer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class zPlay {
	/**
	 * RedHP takes 4 per hit, so HP goes from 10 to 6, 2 and then -2, and the third hit ends the
	 * game.
	 */
	public static final int FULL_HP = 10;

	// 碰撞尺寸
	public static final int COLLISION_SIZE = 30;
	/**
	 * The 800×480 screen size converted to cMath fixed point for the spawn regions; the trail
	 * buffer holds plain pixels instead.
	 */
	public static final int	SCR_W_FP  = cMath.I2F(800);
	public static final int	SCR_H_FP  = cMath.I2F(480);

	// 当前关卡
	public static int mLevel = 1;
	// 当前血量
	public static int mHP = FULL_HP;
	// 奖分
	public static final int[] BasicBonus = {1,2,3};
	public static int mBonus = 0;
	//总分
	public static int mTotalBonus = 0;
	//升级需要奖分
	public static int BONUS_TO_NEWLEVEL(int N){
		// For example, level 1 needs more than 30, level 2 more than 60 and level 3 more than 110.
		// mBonus is not reset on a level up, so each threshold is compared against the running
		// total.
		return  N*10*N + 20;
	}
	// 难度
	public final static int DIFFICULT_NORMAL = 0;
	public final static int DIFFICULT_HARD = 1;
	public final static int DIFFICULT_CRAZY = 2;

	public static int mDifficult = DIFFICULT_CRAZY;

	// 轨迹-头指针
	public final static int trackPosHead = 0;

	// 游戏刷怪器
	public static Vector Units;
	public static int mEnemyOrHealSpawned=0;//此值在生成敌人和治疗生命时被置为1
	// 刷兵刷新-间隔时间
	public final static int SPAWN_INTERVAL = 5000;
	/**
	 * Zero means no wave has spawned yet, which lets the first wave appear at once.
	 */
	private static long m_NextSpawnTick = 0;
	// 刷兵区域尺寸
	public static final int SPAWN_REGION_SIZE_FP = cMath.I2F(20);
	// 刷兵初始化的单位-数量
	public final static int MOB_SPAWN_INIT_AMOUNT = 3;
	// 刷兵区域
	public final static int SpawnRegion[][] = { { 0 - SPAWN_REGION_SIZE_FP, 0,0,
		SCR_H_FP }, { SCR_W_FP, 0,SCR_W_FP + SPAWN_REGION_SIZE_FP, SCR_H_FP }, { 0, 0 - SPAWN_REGION_SIZE_FP,
			SCR_W_FP, 0 }, { 0, SCR_H_FP,SCR_W_FP, SCR_H_FP + SPAWN_REGION_SIZE_FP }

	};
	/**
	 * SpawnRegion lists four strips, SPAWN_REGION_SIZE_FP deep, just outside the screen as
	 * {x0,y0,x1,y1}: left, right, top and bottom. Each pair maps a strip to the opposite one (0↔1,
	 * 2↔3), so every unit crosses the screen.
	 */
	public final static int SpawnRegionPair[][] = { { 0, 1 }, { 1, 0 }, { 2, 3 }, { 3, 2 } };

	// 兵移动速度(定点数)[最小]，[最大]
	public final static int SPEED_MIN = cMath.I2F(2);
	public final static int SPEED_MAX = cMath.I2F(10);

	// 轨迹点数据
	public final static int TRACK_POS_BUF_DEPTH = 50;
	//背景
	public static zAnimPlayer BG;
	public static zAnimPlayer BGSUMMARY;
	// 轨迹精灵
	public static zAnimPlayer trackAnim;
	//当前关卡等级
	public static zAnimNumber mCurrentLevel;
	public static zAnimNumber vTotalBonus;
	//当前生命值
	public static zAnimNumber TotalLifes;
	//结算得分
	public static zAnimNumber summaryBonus;
	//声音
	public static zSoundPlayer soundExplode;
	public static zSoundPlayer soundWrong;
	public static zSoundPlayer soundDie;

	/**
	 * Each row is a box in screen pixels. tracePosAppend replaces rows with the arrays it is given
	 * rather than filling the pre-allocated ones.
	 */
	public static long[][] trackPosBuffer = new long[TRACK_POS_BUF_DEPTH][5];// 轨迹点数据:{x,y,width,height,time}
	public static long AttackStartTime; //一次攻击的开始时间
	public static long AttackLiveTime = 500; //一次攻击的存续时间
	// 轨迹-尾指针
	public static int trackPosTail = 0;
	// 轨迹点数量
	public static int trackPosCount = 0;
	// 轨迹点-别放进去了(检测到错误手势)
	public static boolean bHadWrongAction = false;
	// 触屏按下松开
	public static boolean bPointerReleased = true;
	//攻击轮次
	public static int AttackSN = 0;
	//攻击奖分
	public static int AttackBonus = 0;
	//上一次攻击杀怪数量
	public static int LastAttackGraspedCount = 0;
	//此次攻击杀怪数量
	public static int AttackGraspedCount = 0;

	// 添加生命值
	public static int AddHP(int HP) {
		mHP += HP;
		// Only the upper bound is clamped, so 8 + 5 gives 10.
		if (mHP > FULL_HP) {
			mHP = FULL_HP;
		}
		return mHP;
	}

	// 获得分数
	public static int AddBonus(int bonus) {
		mBonus += bonus;
		// The comparison is strict: at level 1 a bonus of exactly 30 does not level up, but 31
		// does, and the next check is then against 60.
		if (mBonus > 0 && mBonus > BONUS_TO_NEWLEVEL(mLevel)) {
			EnterNewLevel();
		}
		return mBonus;
	}

	// 扣血
	public static void RedHP() {
		// HP is not floored at zero; DrawPlaying treats any value of zero or below as a loss.
		mHP -= 4;
		if(GameCanvas.s_SoundOn) soundWrong.Play(1);
	}

	/**
	 * A higher level also means a larger next wave, since UpdateSpawner spawns mLevel + 3 units.
	 */
	public static void EnterNewLevel() {
		mLevel += 1;
		//生命值回满
		mHP = FULL_HP;
	}

	/**
	 * Called from Load and on restart from the game-over panel.
	 */
	public void Init() {
		if (Units != null) {
			DestroyUnits();
		} else {
			// The existing vector is reused on restart, once the units from the last game are
			// destroyed and cleared.
			Units = new Vector(50, 5);
		}
		// Only these four counters are reset; the trail buffer and the spawn timer keep their
		// values.
		mLevel = 1;
		mHP = FULL_HP;
		mBonus = 0;
		mTotalBonus = 0;
	}

	public void Load(int libID, int mode) {
		BG = zServiceAnim.AnimCreate("/gamebg.bmp", "/gameBG.png");
		BG.SetPos(400, 240);
		BG.SetAnim(0, -1);
		// 结算背景
		BGSUMMARY = zServiceAnim.AnimCreate("/bg2.bmp", "/bg2.png");
		BGSUMMARY.SetPos(400, 240);
		BGSUMMARY.SetAnim(0, -1);
		// 轨迹精灵
		trackAnim = zServiceAnim.AnimCreate("/attack.bmp", "/attack.png");
		trackAnim.SetAnim(0, -1);
		// 显示关卡等级
		mCurrentLevel = new zAnimNumber("/number.bmp", "/number.png", "0123456789", 10, 28, 26);
		// 显示总分数
		vTotalBonus = new zAnimNumber("/number.bmp", "/number.png", "0123456789", 21, 25, 24);
		// 显示生命力
		TotalLifes = new zAnimNumber("/number.bmp", "/number.png", "0123456789", 0, 21, 20);
		 // 总分数，结算面板
		summaryBonus = new zAnimNumber("/number.bmp", "/number.png", "0123456789", 21, 25, 25);

		soundExplode = new zSoundPlayer();
		soundExplode.Load("/explode.wav", 1);
		soundWrong = new zSoundPlayer();
		soundWrong.Load("/wrong.wav", 1);
		soundDie = new zSoundPlayer();
		soundDie.Load("/die.wav", 1);

		// Init runs last so the unit list exists before the first Draw, and so DestroyUnits in
		// Unload has a list to walk.
		Init();
	}

	/**
	 * Must follow Load, because it calls methods on the fields that Load sets.
	 */
	public void Unload() {
		soundExplode.Unload();
		soundExplode = null;
		soundWrong.Unload();
		soundWrong = null;
		soundDie.Unload();
		soundDie = null;

		mCurrentLevel.Clean();
		mCurrentLevel = null;
		vTotalBonus.Clean();
		vTotalBonus = null;
		
		TotalLifes.Clean();
		summaryBonus.Clean();
		// 释放轨迹精灵
		zServiceAnim.AnimDestroy(trackAnim);
		//释放背景
		zServiceAnim.AnimDestroy(BG);
		DestroyUnits();

		BG = null;
		zServiceAnim.AnimDestroy(BGSUMMARY);
		BGSUMMARY = null;

	}

	//释放刷出精灵
	private static void DestroyUnits() {
		// Destroys each unit's view and skill animations, last to first, then empties the vector
		// while keeping it for reuse.
		for(int i = Units.size() - 1; i >= 0; --i){
			zUnit U = (zUnit)Units.elementAt(i);
			zServiceAnim.AnimDestroy(U.mView);
			zServiceAnim.AnimDestroy(U.mSkill);
		}
		Units.removeAllElements();
	}

	// =========================================================
	// Input
	// =========================================================
	public void keyPressed(int keyCode) {
		// Sub-state 0 leaves on any key. Sub-state 1 starts play on left soft key, select or 5.
		// Sub-state 2 opens the in-game menu (sub-state 5) on right soft key. Sub-state 3 restarts
		// on 1 or goes to the main menu on right soft key. Sub-state 5 forwards keys to the menu.
		int state = GameCanvas.getStateSub();
		switch (state) {
			case 0:
				{
					GameCanvas.setStateSub(1);
				}
				break;
			case 1:
				{
					switch (keyCode) {
						case -6:  // 左软键
	                    case -5:  // 确认键
	                    case 53:  // 数字5
	                    	GameCanvas.setStateSub(2);
							break;
					}
				}
				break;
			case 2:
				{
					switch (keyCode) {
						case -7:  // 右软键
							{
								GameCanvas.IGM.m_visible = true;
								GameCanvas.setStateSub(5);
								GameCanvas.InitVirtualKey(4);
								cTouch.EnableTouch = false;
								GameCanvas.SetSK(true, true);
							}
							break;
					}
				}
				break;
			case 3:     //游戏结束面板
				{
					switch (keyCode) {
						case 49:  //数字1，重玩
							{
								Init();
								GameCanvas.setStateSub(1);
								GameCanvas.SetSK(false, true);
							}
							break;
						case -7: //右软键，打开菜单
							{
								GameCanvas.IGM.m_visible = true;
								GameCanvas.SetState(GameCanvas.STATE_MENU);
								GameCanvas.InitVirtualKey(4);
								cTouch.EnableTouch = false;
								GameCanvas.SetSK(true, true);
							}
							break;
					}
				}
				break;
			case 5:
				{
					GameCanvas.IGM.keyPressed(keyCode);
				}
				break;
		}
	}

	// =========================================================
	// Logic
	// =========================================================
	private static void UpdateSpawner() {
		long tick = System.currentTimeMillis();
		int[] pair;
		int idx;

		// A wave spawns only when the list is empty and either the 5 s interval has passed or no
		// wave has spawned yet, so every unit of a wave must be gone first.
		if ((tick > m_NextSpawnTick || m_NextSpawnTick == 0) && Units.size() == 0) {
			// --------------------------------------------
			// 刷兵触发
			// --------------------------------------------
			m_NextSpawnTick = tick + SPAWN_INTERVAL;
			Units.removeAllElements();

			// mLevel + 3 units per wave: 4 at level 1, 5 at level 2.
			int i=mLevel + MOB_SPAWN_INIT_AMOUNT;
			while(i>0){
				zUnit U = new zUnit();
				int type=0;
				int subtype = 0;
				int[] int_prop = U.Ints;

				// 随机刷兵
				int rand = cMath.Math_Rand(0, 100);
				// Draws below 5 give a heal, 5 to 14 a friend, and the rest an enemy.
				if(rand < 5){
					int_prop[zUnit.IDX_FACTION] = zUnit.FACTION_HEAL;
				}else if(rand < 15){
					int_prop[zUnit.IDX_FACTION] = zUnit.FACTION_FRIEND;
				}else{
					int_prop[zUnit.IDX_FACTION] = zUnit.FACTION_ENEMY;
				}
				// 兵类型
				type = int_prop[zUnit.IDX_FACTION];
				
				switch(type){

				// Friends get a random skin but no IDX_TYPE; only enemies and heals store their
				// skin index there.
				case zUnit.FACTION_FRIEND://同伴
					// 兵皮肤
					subtype = cMath.Math_Rand(0, zUnit.FriendSkin.length);
					U.mView = zServiceAnim.AnimCreate(zUnit.FriendSkin[subtype][0], zUnit.FriendSkin[subtype][1]);
					break;

				case zUnit.FACTION_ENEMY://敌人
					if(mEnemyOrHealSpawned==0)mEnemyOrHealSpawned = 1;
					// 兵皮肤
					subtype = cMath.Math_Rand(0, zUnit.EnemySkin.length);
					U.mView = zServiceAnim.AnimCreate(zUnit.EnemySkin[subtype][0], zUnit.EnemySkin[subtype][1]);
					int_prop[zUnit.IDX_TYPE] = subtype;
					break;

				case zUnit.FACTION_HEAL://治疗
					if(mEnemyOrHealSpawned==0)mEnemyOrHealSpawned = 1;
					// 兵皮肤
					subtype = cMath.Math_Rand(0, zUnit.HealSkin.length);
					U.mView = zServiceAnim.AnimCreate(zUnit.HealSkin[subtype][0], zUnit.HealSkin[subtype][1]);
					int_prop[zUnit.IDX_TYPE] = subtype;
					break;

				}
				// =========================================================
				// 刷兵-给定初始位置
				// =========================================================
				idx = cMath.Math_Rand(0, SpawnRegionPair.length);
				// One idx picks both the start strip and its pair. pair[0] equals idx in every
				// entry, so pair[1] is the opposite strip, where a random target point is drawn.
				pair = SpawnRegionPair[idx];
				int[] region = SpawnRegion[idx];
				int_prop[zUnit.IDX_FX] = cMath.Math_Rand(region[0], region[2]);
				int_prop[zUnit.IDX_FY] = cMath.Math_Rand(region[1], region[3]);

				// =========================================================
				// 随机目标位置
				// =========================================================
				int rg = pair[1];
				region = SpawnRegion[rg];
				// The target edge's index, and the fixed-point target point inside it.
				int_prop[zUnit.IDX_FDEST_ZONE] = rg;
				int_prop[zUnit.IDX_FDX] = cMath.Math_Rand(region[0], region[2]);
				int_prop[zUnit.IDX_FDY] = cMath.Math_Rand(region[1], region[3]);

				// =========================================================
				// 初始化移动参数
				// =========================================================
				U.UpdateSpeed(SPEED_MIN, SPEED_MAX, int_prop[zUnit.IDX_FX], int_prop[zUnit.IDX_FY]);

				U.Floats[zUnit.FIDX_ROTATE_SPEED] = 0.0f;

				// =========================================================
				// 加入列表
				// =========================================================	
				Units.add(U);
				U.SetState(zUnit.STATE_INIT);

				i--;
			}
			// =========================================================
			// 重置轨迹状态
			// =========================================================
			tracePosReset();
			// Flagging the stroke as wrong stops a swipe that is already in progress from hitting
			// the new wave. UpdateCollision and PaintTracePos skip the trail, and each drag resets
			// it, until the next press clears the flag.
			bHadWrongAction = true;
			bPointerReleased = true;
		}
	}

	private static void UpdateCollision() {
		// One scratch array, refilled for each trail point.
		long[] tempR = new long[5];

		// Every unit is tested against every stored point, up to 50 per unit each frame.
		if(!bHadWrongAction && trackPosTail > 0){
			for (int ui = Units.size() - 1; ui >= 0; --ui) {
				for (int i = trackPosTail - 1; i >= 0; --i) {
					long[] trackR = trackPosBuffer[i];
					// j starts at length - 2, so only x, y, width and height pass through I2F into
					// fixed point, the same form as unit positions; the time at index 4 is copied
					// unchanged.
					for (int j = trackR.length - 2; j >= 0; --j) {
						tempR[j] = cMath.I2F((int) trackR[j]);
					}

					tempR[4] = trackR[4];
					zUnit U = (zUnit) Units.elementAt(ui);

					// Only walking units are tested against the trail, and none once a wrong
					// action has ended the stroke.
					if(U.Ints[zUnit.IDX_STATE] == zUnit.STATE_WALK && !bHadWrongAction){
						U.CollisionCheck(tempR);
					}
				}
			}
		}
	}

	// =========================================================
	// 渲染调度
	// =========================================================
	public void Draw(Graphics g) {
		// The background is drawn first in every sub-state.
		DrawBG(g);
		int state = GameCanvas.getStateSub();
		switch (state) {
			// Sub-states 0 and 1 each hand over on the next frame, so play reaches sub-state 2 two
			// frames after entering 0.
			case 0:
				{
					cTouch.EnableTouch = true;
					GameCanvas.setStateSub(1);
				}
				break;
			case 1:
				{
					DrawPlay_Before(g);
				}
				break;
			case 2:
				{
					DrawPlaying(g);
					// The HUD is drawn after DrawPlaying so it sits over units and trail; it shows
					// mBonus, not mTotalBonus.
					mCurrentLevel.SetText(String.valueOf(mLevel));
					mCurrentLevel.Draw(g, 720, 85, Graphics.RIGHT | Graphics.VCENTER);
					vTotalBonus.SetText(String.valueOf(mBonus));
					vTotalBonus.Draw(g, 710, 35, Graphics.RIGHT | Graphics.VCENTER);
					TotalLifes.SetText(""+ mHP);
					TotalLifes.Draw(g, 120, 35, Graphics.HCENTER | Graphics.VCENTER);
				}
				break;
			case 3:
				{
					DrawSummary(g);
				}
				break;
			case 4:
				{
					DrawFinish(g);
				}
				break;
			case 5:
				{
					GameCanvas.IGM.Draw(g);
					// Once the menu hides itself, play resumes in sub-state 2.
					if (!GameCanvas.IGM.m_visible) {
						GameCanvas.setStateSub(2);
					}
				}
				break;
		}
	}

	// - 等待开始
	private void DrawPlay_Before(Graphics g) {

		GameCanvas.setStateSub(2);
	}

	// - 游戏中
	private void DrawPlaying(Graphics g) {
		int units_num;
		zUnit U;

		// On a loss the sub-state switches to the summary, but the rest of this frame still
		// spawns, checks collisions and paints.
		if (mHP <= 0) { // 游戏失败
			GameCanvas.setStateSub(3);
			GameCanvas.SetSK(false, false);
			// The high score and the summary text both use mBonus at the moment of loss.
			GameCanvas.HighScoreCheck(0, mBonus);
			summaryBonus.SetText(String.valueOf(mBonus));//放到结算面板
			if(GameCanvas.s_SoundOn) soundDie.Play(1);
		}

		// =========================================================
		// 刷兵
		// =========================================================
		UpdateSpawner();
		// =========================================================
		// 碰撞检测
		// =========================================================
		UpdateCollision();
		// =========================================================
		// 管理所有士兵
		// =========================================================
		units_num = Units.size();
		for (int ui = units_num - 1; ui >= 0; --ui) {
			U = (zUnit) Units.elementAt(ui);
			U.Update();
			// Units in STATE_FINAL are still updated, just not painted.
			if(U.Ints[zUnit.IDX_STATE] != zUnit.STATE_FINAL){//状态为5时不绘制
				U.Paint(g);
			}
		}
		// =========================================================
		// 画轨迹
		// =========================================================
		PaintTracePos(g);
	}

	// 渲染结算画面
	private void DrawSummary(Graphics g) {
		BGSUMMARY.Update();
		BGSUMMARY.Render(g);
		summaryBonus.Draw(g, 480, 217, Graphics.HCENTER | Graphics.VCENTER);//放到结算面板

		// Two black outlines near the bottom corners. In sub-state 3, pointerPressed splits
		// touches at x = 400: the left half restarts and the right half opens the menu.
		g.setColor(0x000000);
		g.drawRect(19, 396, 244, 77);
		g.drawRect(531, 396, 244, 77);
	}

	//完成画面
	private void DrawFinish(Graphics g){
		GameCanvas.SetState(GameCanvas.STATE_FINISH);
	}
	// - 背景
	public final void DrawBG(Graphics g) {
		BG.Update();
		BG.Render(g);
	}

	public void Update() {
		
	}

	// ==============================================
	// 轨迹点操作
	// ==============================================

	public static boolean tracePosAppend(long[] R) {
		// Stores the array reference, so callers pass a fresh array each time. Once 50 points are
		// stored, further points are dropped and false is returned until a reset; nothing is
		// appended while the wrong-action flag is set.
		boolean added = false;

		if(!bHadWrongAction){
			if (trackPosCount < TRACK_POS_BUF_DEPTH) {
				trackPosBuffer[trackPosTail] = R;
				trackPosTail = trackPosTail + 1;
				trackPosCount = trackPosCount + 1;

				added = true;
			}
		}
		
		return added;
	}

	/**
	 * Called on press, on release, after each new wave, and on every drag after a wrong action.
	 * Because it shifts the grasped count, two resets in a row leave LastAttackGraspedCount at 0
	 * unless AttackGraspedCount rose in between.
	 */
	public static void tracePosReset() {
		trackPosCount = 0;
		trackPosTail = 0;
		AttackSN++;
		AttackBonus=0;//攻击奖分清零
		
		LastAttackGraspedCount = AttackGraspedCount;
		AttackGraspedCount = 0;
	}

	// ==============================================
	// 画轨迹
	// ==============================================
	public static void PaintTracePos(Graphics g) {
		
		long[] R;

		if(!bHadWrongAction){
			// ================================
			// 裁切
			// ================================
			g.setClip(0, 0, 800, 480);

			for (int i = 0; i < trackPosTail; ++i) {
				R = trackPosBuffer[i];
				// Boxes store their top-left corner, so adding half the width and height centres
				// the sprite; for example, {70,70,60,60} draws at (100,100).
				trackAnim.SetPos((int) (R[0] + (R[2] >> 1)), (int) (R[1] + (R[3] >> 1)));
				trackAnim.Render(g);
			}
		}
	}
/**
 * Centre of the last trail point in screen pixels; it advances only by whole interpolation steps,
 * not to every raw touch position.
 */
public static int _pointerLastX, _pointerLastY;

	protected void pointerDragged(int x, int y) {
		int dx, dy;
		int dist, times;

		if (bHadWrongAction) {
			tracePosReset();
		} else {
			dx = x - _pointerLastX;
			dy = y - _pointerLastY;
			dist = (int) Math.sqrt(dx * dx + dy * dy);

			// 轨迹点尺寸为60
			times = dist / 60;
			// From (100,100) to (250,100), dist is 150 and times is 2, so the step is 75 and the
			// new centres are (175,100) and (250,100). Under 60 px no point is added and the last
			// position stays put, so small moves add up until one reaches 60.
			if (times > 0) {
				// Integer division drops the remainder: a dx of 125 over 2 steps gives 62, so the
				// last position ends at 224 while the finger is at 225.
				dx = (dx / times);
				dy = (dy / times);

				// 插值(upsampling)
				int left,top;
				long[] R;
				for (int i = 0; i < times; ++i) {
					// Each 60-pixel box is offset by 30 so it is centred on the interpolated
					// point.
					left = (_pointerLastX += dx)-30;
					top = (_pointerLastY += dy)-30;
					
					R = new long[] { left, top, 60, 60, System.currentTimeMillis() };
					tracePosAppend(R);
				}
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		int state = GameCanvas.getStateSub();
		switch (state) {
			case 3: //游戏失败界面
				{
					// Both halves reuse keyPressed with the matching key codes.
					if(x <= 400){
						//重第一关玩
						keyPressed(49);
					}else{
						//打开菜单
						keyPressed(-7);
					}
				}
				break;
			default:
				{
					// A touch in the bottom-right corner acts as the right soft key and starts no
					// stroke.
					if(pointerRsk(x, y)){
						return;
					}
					// Starts a new stroke: clears the old trail, seeds it with a box centred on
					// the touch, and clears the wrong-action flag so collisions and painting
					// resume.
					tracePosReset();
					long[] R = new long[5];
					_pointerLastX = x;
					R[0] = x-30;
					_pointerLastY = y;
					R[1] = y-30;
					R[2] = 60;
					R[3] = 60;
					R[4] = System.currentTimeMillis();

					tracePosAppend(R);
					bPointerReleased = false;
					bHadWrongAction = false;
					AttackStartTime = System.currentTimeMillis();
				}break;
		}
	}
	/**
	 * The corner is x > 700 and y > 400 in screen pixels.
	 */
	public boolean pointerRsk(int x, int y){
		if(x>700&&y>400){
			keyPressed(-7);
			return true;
		}else{
			return false;
		}
	}

	public void pointerReleased(int x, int y) {
		int state = GameCanvas.getStateSub();
		
		switch (state) {
			case 3: // 输
				{
	
				}
				break;
			default:
				{
					// Outside the game-over panel, a release ends the stroke and also clears any
					// wrong-action flag set by a new wave.
					tracePosReset();
					bPointerReleased = true;
					bHadWrongAction = false;
				}
				break;
		}
	}
}
