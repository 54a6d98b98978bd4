/*
 * Supplies preset digit fonts for NumberDrawer: each set_*_font method fetches ten clips by name
 * from ms_bitmap_mgr, ordered 0 to 9, and hands them to SetBitmaps. None of them changes spacing
 * or offsets, so a caller that wants the gab and half-width taken from the new digits calls
 * CalcOffsetGab afterwards.
 */
package renladex.supercompass.compassfree.ui.core;

import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;

/**
 * Adds no fields; all state lives in NumberDrawer's m_bitmaps, which these methods overwrite.
 */
public class NumberDrawer_n extends NumberDrawer {

	public void set_r_font() {
		// The array order is the digit mapping: draw uses the character minus '0' as the index, so
		// entry n must be the clip named for n.
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("r_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("r_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_2"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_9"),
		};
		// SetBitmaps copies the references into m_bitmaps, so this local array is not kept.
		SetBitmaps(b_number_bitmap);
	}
	
	public void set_hr_font() {
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("hr_n_0"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_2"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_3"), 
			ms_bitmap_mgr.get_clip_bitmap("hr_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("hr_n_9"),
		};
		// Replaces all ten entries, so any earlier font or SetBitmap override is lost.
		SetBitmaps(b_number_bitmap);
	}

	public void set_jr_font() {
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("jr_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("jr_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_2"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("jr_n_9"),
		};
		// Only the digit clips change; prefix, unit, color and alignment already set on this
		// drawer stay as they were.
		SetBitmaps(b_number_bitmap);
	}

	public void set_dr_font() {
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("dr_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("dr_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_2"), 
			ms_bitmap_mgr.get_clip_bitmap("dr_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("dr_n_9"),
		};
		SetBitmaps(b_number_bitmap);
	}

	public void set_fr_font() {
		// Uses the same r_n_ clip names as set_r_font, so both methods produce the same digit set.
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("r_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("r_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_2"), 
			ms_bitmap_mgr.get_clip_bitmap("r_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("r_n_9"),
		};
		SetBitmaps(b_number_bitmap);
	}

	public void set_ir_font() {
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("ir_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("ir_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_2"), 
			ms_bitmap_mgr.get_clip_bitmap("ir_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_9"),
		};
		SetBitmaps(b_number_bitmap);
	}

	public void set_er_font() {
		// Fetches the ir_n_ clips, the same names set_ir_font uses.
		final BitmapMgrCore.ClipTexture [] b_number_bitmap = {
			ms_bitmap_mgr.get_clip_bitmap("ir_n_0"), 
			ms_bitmap_mgr.get_clip_bitmap("ir_n_1"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_2"), 
			ms_bitmap_mgr.get_clip_bitmap("ir_n_3"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_4"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_5"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_6"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_7"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_8"),
			ms_bitmap_mgr.get_clip_bitmap("ir_n_9"),
		};
		SetBitmaps(b_number_bitmap);
	}
	
};
