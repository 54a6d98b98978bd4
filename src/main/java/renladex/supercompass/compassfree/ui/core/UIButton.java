/*
 * Two-image push button: pointer down sets m_pressed, a move keeps it set only while HitTest
 * returns non-null, and pointer up clears it and calls OnClicked if the release point still hits.
 */
package renladex.supercompass.compassfree.ui.core;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;

public class UIButton extends UIView {
	protected BitmapMgrCore.ClipTexture m_click_bitmap;
	protected BitmapMgrCore.ClipTexture m_normal_bitmap;
	protected boolean m_pressed;
	
	@Override
	public boolean update(float elapsedSecond) {
		return false;
	}
	
	@Override
	public void draw(GameRenderer canvas) {
		// Both clips must be set, since each branch offsets m_pos by half of the other clip's
		// width and height; color -1 is opaque white, with all bits set.
		if(m_pressed) {
			drawBitmapColor(canvas, m_click_bitmap, m_pos.x + m_normal_bitmap.getWidth() * 0.5f, m_pos.y + m_normal_bitmap.getHeight() * 0.5f, 1, 1, 0, -1);
		} else {
			drawBitmapColor(canvas, m_normal_bitmap, m_pos.x + m_click_bitmap.getWidth() * 0.5f, m_pos.y + m_click_bitmap.getHeight() * 0.5f, 1, 1, 0, -1);
		}
	}
	
	public boolean getButtonState() {
		return m_pressed;
	}
	
	public void OnClicked() {
	}
	
	@Override
	public void on_point_down(float x, float y) {
		m_pressed = true;
	}
	
	@Override
	public void on_point_move(float x, float y) {
		m_pressed = HitTest(x, y) != null;
	}
	
	@Override
	public void on_point_up(float x, float y) {
		m_pressed = false;
		if(HitTest(x, y) != null) {
			OnClicked();
		}
	}
};
