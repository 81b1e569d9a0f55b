package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;

/**
 * 右上角的道具栏：显示持有的道具，计算道具的时间
 */
public class Item {

	public static final int OutEvent_GetItem = 0;// 得到道具
	public static final int OutEvent_ItemOver = 1;// 道具时间到

	static final int ITEM_FRAME = 300;// 道具持续帧数 (30帧/秒, 10秒)

	Sprite mItemFrame;
	Sprite mItemIcon;
	Sprite mItemHint;

	int mType;
	int mFrameCounter;

	public Item(int x, int y) {
		mItemFrame = new Sprite(GameMain.res.mMatch_Item_Frame);
		mItemFrame.SetPos(x, y);

		mItemIcon = new Sprite(GameMain.res.mMatch_Item_Icon);
		mItemIcon.GetPlayer().setPlaying(false);
		mItemIcon.setVisible(false);

		mItemHint = new Sprite(GameMain.res.mItemHint);
		mItemHint.GetPlayer().setPlaying(false);
		mItemHint.setVisible(false);

		mType = -1;
		mFrameCounter = 0;
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mItemFrame.Paint(canvas, isPause);

		mItemIcon.SetCenterPos(mItemFrame.GetCenterX(),
				mItemFrame.GetCenterY());
		mItemIcon.Paint(canvas, isPause);

		mItemHint.SetCenterPos(mItemFrame.GetCenterX()
				- mItemFrame.GetSizeW() / 2.0f - mItemHint.GetSizeW() / 2.0f,
				mItemFrame.GetCenterY());
		mItemHint.Paint(canvas, isPause);
	}

	/**
	 * 计算道具时间，时间到则道具失效
	 */
	public void Update(boolean isPause) {
		if (!isPause && mType >= 0) {
			mFrameCounter--;
			if (mFrameCounter <= 0) {
				RemoveItem();
			}
		}
	}

	/**
	 * 随机得到一个道具（袋子）
	 */
	public void GetItem() {
		GetItem(Tools_Math.Roll(10));
	}

	public void GetItem(int type) {
		mType = type;
		mFrameCounter = ITEM_FRAME;
		Do_OutEvent(OutEvent_GetItem);
	}

	/**
	 * 结束持有的道具
	 */
	public void RemoveItem() {
		if (mType >= 0) {
			mFrameCounter = 0;
			Do_OutEvent(OutEvent_ItemOver);
		}
	}

	public void Do_OutEvent(int event) {
		if (event == OutEvent_GetItem) {
			mItemIcon.setCurFrameID(mType);
			mItemIcon.setVisible(true);
		}
		if (event == OutEvent_ItemOver) {
			mItemIcon.setVisible(false);
			mItemHint.setVisible(false);
			mType = -1;
		}
	}
}
