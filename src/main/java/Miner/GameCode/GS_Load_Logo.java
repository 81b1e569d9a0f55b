/*
 * First loading screen: with touch switched off and the ad shown, it loads the fade, logo and font
 * resources and then moves to the GS_LOGO state once mLoadOver is set.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GS_Load;
import Miner.GameEngine.Frame.GameMain;

import android.content.Context;

public class GS_Load_Logo extends GS_Load
{

	public GS_Load_Logo(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		// 屏蔽触摸事件
		GetControlManager().SetTouchSwitch(false);
		
		// 显示广告界面
		ShowAD();
	}

	@Override
	public void Updata(boolean isPause)
	{
		if(mLoadOver)
		{
			mGameMain.SetGameState(GS_Define.GS_LOGO, true, 20 );
		}
	}

	@Override
	public void RunLoadRes()
	{
		// 先加载 LOGO 界面需要的资源
		GameMain.res.Loading_Fade();
		GameMain.res.Loading_Logo();
		GameMain.res.Loading_Font();
	}
}
