/*
 * Entry MIDlet that passes startApp, pauseApp and destroyApp on to GameMIDlet and discards any
 * exception they throw; destroy also calls BillingInterface.onGameExit.
 */
package cn.valnevel.app.HeartCount_G12;

import cn.valnevel.app.BillingInterface;
import cn.valnevel.app.GameMIDlet;

public class JoinGame extends GameMIDlet
{
	@Override
	public void startApp() 
	{
		try{
			super.startApp();
		}catch(Exception e){
			
		}
	}
	
	public void PauseGame()
	{
		
	}
	
	public void StartGame()
	{
	}
	
	@Override
	public void destroyApp(boolean unconditional) 
	{
		try{
			super.destroyApp(unconditional);
			// This is skipped if super.destroyApp throws, because both calls share one try block.
			BillingInterface.onGameExit();
		}catch(Exception e){
			
		}
	}
	
	@Override
	public void pauseApp() 
	{
		try{
			super.pauseApp();
		}catch(Exception e){
			
		}
	}


}
