/*
 * Models one moving target on the play field. Its fixed-point position, size, velocity and
 * destination sit in the Ints slots, its rotation in Floats, and its sprite and grasp or explosion
 * effect in two animation players. Update advances it by one step, CollisionCheck tests it against
 * an attack rectangle, and Paint draws it. A unit goes from INIT to WALK, GRASPED, DYING, DEAD and
 * FINAL, and GRASPED can fall back to WALK. It reads and changes shared static state in zPlay,
 * such as HP, bonus and attack counters, and in FINAL it removes itself from zPlay.Units.
 */
package cn.valnevel.app;

import cn.valnevel.lib.cMath;
import cn.valnevel.lib.zAnimPlayer;
import cn.valnevel.lib.zServiceAnim;

import javax.microedition.lcdui.Graphics;

public class zUnit
{
	/**
	 * Slot indices into Ints. The position, size, velocity and destination slots hold fixed-point
	 * values that Paint converts with cMath.F2I. ELAPSE grows by 50 per Update and is zeroed by
	 * SetState.
	 */
	public static final int IDX_FACTION = 0;
	public static final int IDX_TYPE = 1;
	public static final int IDX_FX = 2;
	public static final int IDX_FY = 3;
	public static final int IDX_FW = 4;
	public static final int IDX_FH = 5;
	public static final int IDX_FVX = 6;
	public static final int IDX_FVY = 7;
	public static final int IDX_FDX = 8;
	public static final int IDX_FDY = 9;
	public static final int IDX_FDEST_ZONE = 10;
	public static final int IDX_STATE = 11;
	public static final int IDX_ELAPSE = 12;
	public static final int IDX_ATTACK_SN = 13;
	public static final int IDX_DATA_MAX = 14;
	
	public int[] Ints = new int[IDX_DATA_MAX];
	
	/**
	 * Slot indices into Floats. The angle is in degrees and grows by ROTATE_SPEED on every update.
	 */
	public static final int FIDX_ROTATE_ANGLE = 0;
	public static final int FIDX_ROTATE_SPEED = 1;
	public static final int FIDX_SCALEX = 2;
	public static final int FIDX_SCALEY = 3;
	public static final int FIDX_DATA_MAX = 4;
	
	public float[] Floats = new float[FIDX_DATA_MAX];
	
	zAnimPlayer mView;
	
	public static final int STATE_INIT = 0;
	public static final int STATE_WALK = 1;
	public static final int STATE_GRASPED = 2;
	public static final int STATE_DYING = 3;
	public static final int STATE_DEAD = 4;
	public static final int STATE_FINAL = 5;
	
	public static final int FACTION_FRIEND = 0;
	public static final int FACTION_ENEMY = 1;
	public static final int FACTION_HEAL = 2;
	public static final int FACTION_MAX = 3;
	
	/**
	 * Each skin is a pair of resource paths, passed as the two arguments of
	 * zServiceAnim.AnimCreate, as SetState does with SkillSkin[0].
	 */
	public static final String[][] EnemySkin = {
		{"/enemy1.bmp","/enemy.png"},
		{"/enemy2.bmp", "/enemy.png"},
		{"/enemy3.bmp","/enemy.png"},
		{"/enemy4.bmp","/enemy.png"},
		{"/enemy5.bmp","/enemy.png"},
	};
	
	public static final String[][] FriendSkin = {
		{"/obstacles1.bmp","/enemy.png"},
		{"/obstacles2.bmp","/enemy.png"},
	};
	
	public static final String[][] HealSkin = {
		{"/enemy5.bmp","/enemy.png"},
	};
	
	public static final String[][] SkillSkin = {
		{"/skill.bmp", "/skill.png"},
	};
	
	zAnimPlayer mSkill;
	
	public long LastRefreshTick = 0;
	
	public void Update(){
		Update_Internal(50);
	}
	
	/**
	 * Switches state, zeroes the elapsed counter and picks animations. With no mView only those
	 * two Ints change, so no skill effect is created or freed.
	 */
	public void SetState(int state)
	{
		Ints[IDX_STATE] = state;
		Ints[IDX_ELAPSE] = 0;
		
		if (mView != null)
		{
			switch (state)
			{
			case STATE_INIT:
				mView.SetAnim(0, -1);
				break;
			case STATE_WALK:
				mView.SetAnim(0, -1);
				// Going back to walking, for example after a wrong action while grasped, frees the
				// grasp effect.
				if (mSkill != null)
				{
					zServiceAnim.AnimDestroy(mSkill);
					mSkill = null;
				}
				break;
				
			case STATE_GRASPED:
				mView.SetAnim(1, 1);
				// A new effect player is created on each grasp. It is freed on WALK or FINAL.
				mSkill = zServiceAnim.AnimCreate(SkillSkin[0][0], SkillSkin[0][1]);
				mSkill.SetAnim(skill.ANIM_GRASP, 1);
				break;
				
			case STATE_DYING:
				mView.SetAnim(2, 1);
				// Relies on mSkill: DYING is entered only from the GRASPED case of
				// Update_Internal, after mSkill was created.
				mSkill.SetAnim(skill.ANIM_EXPLOSION, 1);
				break;
				
			case STATE_DEAD:
				mView.SetAnim(3, 1);
				if (Ints[IDX_FACTION] == FACTION_HEAL)
				{
					zPlay.AddHP(4);
				}
				break;
			case STATE_FINAL:
				
			}
		}
	}
	
	/**
	 * Tests a walking unit's box, FX,FY to FX+FW,FY+FH, against R. R is read as x, y, width and
	 * height, and R[4] is the attack's start time from System.currentTimeMillis.
	 */
	public void CollisionCheck(long[] R)
	{
		switch (Ints[IDX_STATE])
		{
		case STATE_WALK:

			if (cMath.Math_Rect2PointXYIntersect(
					Ints[IDX_FX], Ints[IDX_FY], Ints[IDX_FX] + Ints[IDX_FW], Ints[IDX_FY] + Ints[IDX_FH], 
					(int) R[0], (int) R[1], (int) (R[0] + R[2]), (int) (R[1] + R[3])))
			{
				switch (Ints[IDX_FACTION])
				{
				// Touching a friend is a mistake. bHadWrongAction also sends any grasped units
				// back to walking.
				case FACTION_FRIEND:
					zPlay.RedHP();
					zPlay.bHadWrongAction = true;
					break;
				case FACTION_ENEMY:
					// An attack older than AttackLiveTime grasps nothing and only flags a wrong
					// action.
					if (System.currentTimeMillis() - R[4] > zPlay.AttackLiveTime)
					{
						zPlay.bHadWrongAction = true;
						break;
					}

					// Tags the unit with the current attack and counts it toward the combo.
					Ints[IDX_ATTACK_SN] = zPlay.AttackSN;
					
					zPlay.AttackGraspedCount += 1;

					if (GameCanvas.s_SoundOn){
						zPlay.soundExplode.Play(1);
					}
					SetState(STATE_GRASPED);
					break;
					
				// Heal units are grasped without being counted and without sound.
				case FACTION_HEAL:
					SetState(STATE_GRASPED);
					break;
				}
			}
			break;
		case STATE_GRASPED:
			break;
		case STATE_DYING:
			break;
		case STATE_FINAL:
			zServiceAnim.AnimDestroy(mView);
			mView = null;
			break;
		}
	}
	
	/**
	 * Set once the unit has been on screen, so units that spawn outside it are not culled before
	 * they arrive.
	 */
	private boolean bEnteredScreen;
    /**
     * Checks only the top-left fixed-point corner against 0..SCR_W_FP-1 and 0..SCR_H_FP-1.
     */
    private boolean InScreen()
    {
    	int X = Ints[IDX_FX];
    	int Y = Ints[IDX_FY];
    	
    	if (X < 0 || X >= zPlay.SCR_W_FP || Y < 0 || Y >= zPlay.SCR_H_FP)
    		return false;
    	return true;
    }
    
    /**
     * Aims the velocity at (FDX, FDY) at a speed from cMath.Math_Rand(SpeedMin, SpeedMax). For dx
     * 300 and dy 400 the distance is 500, and both dx and dy are divided by the same step count,
     * so the unit moves straight toward the destination.
     */
    public void UpdateSpeed(int SpeedMin, int SpeedMax, int X, int Y)
    {
    	int dx, dy;
    	
    	dx = Ints[IDX_FDX] - Ints[IDX_FX];
    	dy = Ints[IDX_FDY] - Ints[IDX_FY];
        
    	// Squares in long so that large fixed-point offsets do not overflow int.
    	int dst = (int) Math.sqrt((long)dx * dx + (long)dy * dy);
    	
    	int speed = cMath.Math_Rand(SpeedMin, SpeedMax);
    	
    	// The +1 keeps the divisor of the next two lines above zero when the quotient is 0, as
    	// when the unit already stands on its destination.
    	int time = cMath.F_DIV(dst, speed) + 1;
    	
    	Ints[IDX_FVX] = cMath.F_DIV(dx, time);
    	Ints[IDX_FVY] = cMath.F_DIV(dy, time);
    	
    	// Also resets the collision box to a COLLISION_SIZE square.
    	Ints[IDX_FW] = Ints[IDX_FH] = cMath.I2F(zPlay.COLLISION_SIZE);
    	
    	// radians to degrees, with pi taken as 3.14
    	Floats[FIDX_ROTATE_ANGLE] = 90 + (float) (Math.atan2(cMath.F2I(dy), cMath.F2I(dx)) * (180 / 3.14));
    }
    
    public static int index = 0;

    /**
     * Runs in two passes. The first culls a unit that left the screen after entering it, and the
     * second runs the state logic, so a unit culled here is removed in the same call.
     */
    private void Update_Internal(long time_interval)
	{
		Floats[FIDX_ROTATE_ANGLE] += Floats[FIDX_ROTATE_SPEED];
		Ints[IDX_ELAPSE] += time_interval;
		
		switch (Ints[IDX_STATE])
		{
			case STATE_INIT:
			case STATE_FINAL:
				break;
				
			default:
				if (!InScreen())
				{
					if (bEnteredScreen) 
					{
						// Letting an enemy or heal unit escape costs one HP; friends leave freely.
						if (Ints[IDX_FACTION] != FACTION_FRIEND)
						{
							zPlay.AddHP(-1);
						}
						SetState(STATE_FINAL);
					}
					break;
				}
				bEnteredScreen = true;
				break;
		}
		
		switch (Ints[IDX_STATE])
		{
			// A new unit spends one update in INIT and starts walking on the next.
			case STATE_INIT:
				SetState(STATE_WALK);
				break;
				
			case STATE_WALK:
				
				Ints[IDX_FX] += Ints[IDX_FVX];
				Ints[IDX_FY] += Ints[IDX_FVY];
				
				System.out.println("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT");
				System.out.println(zPlay.mDifficult);
				// Other difficulties match neither case and keep their current velocity.
				switch(zPlay.mDifficult){
				case zPlay.DIFFICULT_HARD:{
					System.out.println(index);
					long CurrTick = System.currentTimeMillis();
					// LastRefreshTick starts at 0, so the first walking step re-aims immediately
					// and then every 2 s. DIFFICULT_HARD keeps the destination, while
					// DIFFICULT_CRAZY draws a new one from SpawnRegion.
					if (CurrTick - LastRefreshTick >= 2000)
					{
						UpdateSpeed(zPlay.SPEED_MIN, zPlay.SPEED_MAX, Ints[IDX_FX], Ints[IDX_FY]);
						LastRefreshTick = CurrTick;
						return;
					}
					break;
					}
				case zPlay.DIFFICULT_CRAZY:
					long CurrTick = System.currentTimeMillis();
					if (CurrTick - LastRefreshTick >= 2000)
					{
						// SpawnRegion rows are read as min x, min y, max x, max y for the random
						// new destination.
						int[] R = zPlay.SpawnRegion[Ints[IDX_FDEST_ZONE]];
						Ints[IDX_FDX] = cMath.Math_Rand(R[0], R[2]);
						Ints[IDX_FDY] = cMath.Math_Rand(R[1], R[3]);
						UpdateSpeed(zPlay.SPEED_MIN, zPlay.SPEED_MAX, Ints[IDX_FX], Ints[IDX_FY]);
						LastRefreshTick = CurrTick;
						return;
					}
				}
				
				break;
				
			case STATE_GRASPED:
				
				// After the pointer is released, the unit waits for its grasp animation to end and
				// then explodes.
				if (zPlay.bPointerReleased)
				{
					if (mView != null && mView.IsAnimOver())
					{
						SetState(STATE_DYING);
					}
					break;
				}
				
				// While the pointer is still held, a wrong action releases the unit back to
				// walking.
				if (zPlay.bHadWrongAction)
				{
					SetState(STATE_WALK);
				}
				break;
				
			case STATE_DYING:
				
				if (mSkill != null)
				{
					// The combo is paid once: the first dying unit to get here scores it and
					// zeroes the count. For 6 grasped units the bonus is 6*6/2 = 18 plus
					// BasicBonus[mDifficult], and more than 10 also adds one HP.
					if (zPlay.LastAttackGraspedCount > 0)
					{
						zPlay.AddBonus(zPlay.LastAttackGraspedCount * zPlay.LastAttackGraspedCount/2 + zPlay.BasicBonus[zPlay.mDifficult] );					
						if (zPlay.LastAttackGraspedCount > 10)
						{
							zPlay.AddHP(1);
						}

						zPlay.LastAttackGraspedCount = 0;
					}
	
					if (mSkill.IsAnimOver())
					{
						SetState(STATE_DEAD);
					}
				}
				
				break;
				
			case STATE_DEAD:
				if (mView != null && mView.IsAnimOver())
				{
					SetState(STATE_FINAL);
				}
				break;
				
			// Removes this unit from zPlay.Units and frees both animation players.
			case STATE_FINAL:
				zPlay.Units.removeElement(this);
				if (mView != null)
				{
					zServiceAnim.AnimDestroy(mView);
				}
				mView = null;
				
				if (mSkill != null)
				{
					zServiceAnim.AnimDestroy(mSkill);
				}
				mSkill = null;
				break;
		}
	}
    
    /**
     * Advances the sprite animation during drawing, so IsAnimOver follows paint calls rather than
     * Update. Nothing is drawn when there is no current frame rectangle.
     */
    public void Paint(Graphics g)
    {
    	if (mView != null)
    	{
    		mView.Update();
    		mView.TransformReset();
    		
    		int[] R = mView.GetCurFrameRect();
    		if (R != null){
    			// Pivots on the frame centre, with the rectangle read as x1, y1, x2, y2. A
    			// 0,0,32,48 frame turns about 16,24.
    			mView.TransformsetRotate(Floats[FIDX_ROTATE_ANGLE], (R[2] - R[0]) >> 1, (R[3] - R[1]) >> 1);
    			
    			mView.SetPos(cMath.F2I(Ints[IDX_FX]), cMath.F2I(Ints[IDX_FY]));
    			mView.Render(g);
    			// The grasp or explosion effect is drawn on top of the sprite at the same
    			// position.
    			if (mSkill != null)
    			{
    				mSkill.SetPos(cMath.F2I(Ints[IDX_FX]), cMath.F2I(Ints[IDX_FY]));
    				mSkill.Update();
    				mSkill.Render(g);
    			}
    		}
    	}
    }

}
