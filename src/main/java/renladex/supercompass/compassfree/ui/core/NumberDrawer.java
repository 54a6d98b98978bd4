/*
 * Renders a long value as a row of per-digit bitmaps, with optional zero padding, a prefix image
 * before the digits and a unit image after them. Callers set the digit clips first, usually call
 * CalcOffsetGab to take spacing and offsets from the digit 0 clip, then call SetNumber or
 * SetPointRightNumber to build the string. draw then places each character in a numbered slot, the
 * alignment enum picks a multiple of m_offset_x that shifts the whole row, and draw_bitmap applies
 * either alpha-tinted white or a fixed color.
 */
package renladex.supercompass.compassfree.ui.core;

import renladex.supercompass.compassfree.GameRenderer;
import renladex.supercompass.compassfree.bitmapmgr.BitmapMgrCore;

import lib.melon.util.Point2;
import lib.melon.util.string_util;

public class NumberDrawer extends UIView {
	
	public enum DRAW_TYPE {
		DRAW_TYPE_NORMAL, // with image.
		DRAW_TYPE_COLOR, // with color.
	};
	
	public enum ALIGN_TYPE {
		ALIGN_TYPE_LEFT,
		ALIGN_TYPE_CENTER,
		ALIGN_TYPE_RIGHT,
	};
	
	public enum VERT_ALIGN_TYPE {
		VERT_ALIGN_TYPE_TOP,
		VERT_ALIGN_TYPE_CENTER,
	};
	
	long m_number;
	
	/**
	 * Digit clips indexed by digit value, because draw looks up c - '0' here; entry 0 also serves
	 * as the padding zero and as the size source for CalcOffsetGab.
	 */
	BitmapMgrCore.ClipTexture[] m_bitmaps = new BitmapMgrCore.ClipTexture[10];
	BitmapMgrCore.ClipTexture m_unit_bitmap = null;
	BitmapMgrCore.ClipTexture m_prefix_bitmap = null; // 接頭辞（アルファベット表記など）
	String m_numberString = new String();
	Point2 m_pos = new Point2();
	/**
	 * Unscaled distance between slot positions; draw multiplies it by m_scale, and CalcOffsetGab
	 * replaces the default with the digit 0 width.
	 */
	int m_gab = 33;
	/**
	 * Unscaled base offset that draw multiplies by an alignment factor (1 for left) before adding
	 * the slot position.
	 */
	float m_offset_x = 0.0f;
	float m_offset_y = 0.0f;
	float m_scale = 1.0f;
	int m_min_number_len = 1; // 数値の桁数
	int m_alpha = 0xff;
	int m_color = 0xffffffff;
	DRAW_TYPE m_draw_type = DRAW_TYPE.DRAW_TYPE_NORMAL;
	ALIGN_TYPE m_align_type = ALIGN_TYPE.ALIGN_TYPE_LEFT; // default left.
	VERT_ALIGN_TYPE m_vert_align_type = VERT_ALIGN_TYPE.VERT_ALIGN_TYPE_CENTER;
	
	public void SetMinNumberLen(int min_number_len) {
		m_min_number_len = min_number_len;
	}
	
	public void SetGab(int gab) {
		m_gab = gab;
	}
	
	public void SetScale(float scale) {
		m_scale = scale;
	}
	
	public void SetPos(float x, float y) {
		m_pos.Set(x, y);
	}
	
	public void SetPosX(float x) {
		m_pos.x = x;
	} 
	
	public float GetPosX() {
		return m_pos.x;
	}

	public float GetPosY() {
		return m_pos.y;
	}

	public void SetAlignType(ALIGN_TYPE type) {
		m_align_type = type;
	}
	
	public void SetVertAlignType(VERT_ALIGN_TYPE type) {
		m_vert_align_type = type;
		
		// TOP reads m_bitmaps[0], so the digit clips must be set first; it moves the row down by
		// half the digit height, e.g. a 40-pixel clip gives m_offset_y 20, scaled later in draw.
		switch (type) {
		case VERT_ALIGN_TYPE_TOP: {
				int bitmap_height = m_bitmaps[0].getHeight();
				m_offset_y = bitmap_height * 0.5f;
			}
			break;
		case VERT_ALIGN_TYPE_CENTER: {
				m_offset_y = 0.0f;
			}
			break;
		default: {
			}
			break;
		}
	}
	
	public void SetBitmap(int index, BitmapMgrCore.ClipTexture bitmap) {
		m_bitmaps[index] = bitmap;
	}
	
	/**
	 * Copies the first ten references, so the array needs at least ten entries, with entry i
	 * holding the clip for digit i.
	 */
	public void SetBitmaps(BitmapMgrCore.ClipTexture []bitmap) {
		for (int index = 0; index < 10; ++index) {
			m_bitmaps[index] = bitmap[index];
		}
	}

	public void SetUnitBitmap(BitmapMgrCore.ClipTexture bitmap) {
		m_unit_bitmap = bitmap;
	}

	public void SetPrefixBitmap(BitmapMgrCore.ClipTexture bitmap) {
		m_prefix_bitmap = bitmap;
	}

	/**
	 * Does nothing while m_bitmaps[0] is null; with a 30-pixel-wide digit 0, m_gab becomes 30 and
	 * m_offset_x 15.
	 */
	public void CalcOffsetGab() {
		if (m_bitmaps[0] != null) {
			int bitmap_width = m_bitmaps[0].getWidth();
			
			m_offset_x = bitmap_width * 0.5f;
			m_offset_y = 0.0f;
			m_gab = bitmap_width;
			// Reapplied because the line above cleared m_offset_y, which would otherwise lose a
			// TOP alignment.
			SetVertAlignType(m_vert_align_type);
		}
	}
	
	public void SetNumber(long number) {
		m_number = number;
		m_numberString = string_util.longToString(number);
	}
	
	public void SetPointRightNumber(long number, int right_count) {
		m_number = number;
		
		m_numberString = string_util.longToString(number);
		
		// Left-pads with zeros to right_count characters, e.g. 5 with right_count 3 gives "005"; a
		// string already that long is left alone.
		int diff = right_count - m_numberString.length();
		for (int i=0; i<diff; ++i) {
			m_numberString = "0" + m_numberString;
		}
	}

	public void SetAlpha(int alpha) {
		m_alpha = alpha;
	}
	
	public int get_size() {
		return m_numberString.length();
	}
	
	/**
	 * Scaled slot pitch, the distance draw puts between neighbouring characters.
	 */
	public float get_char_width() {
		return m_gab * m_scale;
	}

	public void set_draw_color(int color) {
		m_color = color;
		// From here on draw_bitmap uses m_color and no longer applies m_alpha.
		m_draw_type = DRAW_TYPE.DRAW_TYPE_COLOR;
	}

	public void draw_bitmap(GameRenderer canvas, BitmapMgrCore.ClipTexture bitmap, float x, float y, float scaleX, float scaleY) {
		switch (m_draw_type) {
		case DRAW_TYPE_NORMAL: {
				if (m_alpha < 255) {
					// Puts the alpha in the top byte over white, e.g. alpha 0x80 gives 0x80ffffff.
					final int color = 0xffffff + (m_alpha << 24);
					drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, color);
				} else {
					drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, 0xffffffff);
				}
			}
			break;
		case DRAW_TYPE_COLOR: {
				drawBitmapColor(canvas, bitmap, x, y, scaleX, scaleY, 0, m_color);
			}
			break;
		default: 
			break;
		}
	}
	
	@Override
	public void draw(GameRenderer canvas) {
		final int str_len = m_numberString.length();
		
		int prefix_offset_x;
		// Number of missing leading zeros; a prefix clip takes one more slot at the far left, so
		// the first digit sits at slot prefix_offset_x.
		if (m_min_number_len > str_len) {
			prefix_offset_x = m_min_number_len - str_len;
		} else {
			prefix_offset_x = 0;
		}
		int i;
		int center_adj_num;
		int right_adj_num;
		
		if (m_prefix_bitmap != null) {
			prefix_offset_x += 1;
		}
		
		// With m_offset_x at half the slot width w, three digits and no prefix or unit give -2, so
		// x runs pos.x - w, pos.x, pos.x + w; a unit clip adds a slot and shifts one more
		// half-width left.
		if (m_unit_bitmap == null) {
			center_adj_num = 1 - str_len - prefix_offset_x;
		} else {
			center_adj_num = - str_len - prefix_offset_x;
		}
		
		// Three digits and no unit give -5, so x runs -2.5w, -1.5w, -0.5w from pos.x; a unit clip
		// moves everything one more slot left.
		if (m_unit_bitmap == null) {
			right_adj_num = 1 - str_len * 2 - prefix_offset_x * 2;
		} else {
			right_adj_num = -1 - str_len * 2 - prefix_offset_x * 2;
		}

		for (i=0; i<str_len; ++i) {
			final char c = m_numberString.charAt(i);
			
			final int index = c - '0';
			
			// Characters other than 0-9, such as a minus sign, are not drawn, but the index still
			// advances, so they leave an empty slot.
			if ((index < 0) || (index > 9)) {
				continue;
			}
			
			switch (m_align_type) {
			case ALIGN_TYPE_LEFT: {
					draw_bitmap(canvas, m_bitmaps[index], m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			case ALIGN_TYPE_CENTER: {
				draw_bitmap(canvas, m_bitmaps[index], center_adj_num * m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			case ALIGN_TYPE_RIGHT: {
				draw_bitmap(canvas, m_bitmaps[index], right_adj_num * m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			default: 
				break;
			}
		}
		
		if (prefix_offset_x > 0) {
			// leading zero padding; slot 0 is reserved for the prefix bitmap
			i = 0;
			if (m_prefix_bitmap != null) {
				i = 1;
			}
			
			// Fills the slots between the prefix and the first digit with the zero clip.
			for (; i<prefix_offset_x; ++i) {
				switch (m_align_type) {
				case ALIGN_TYPE_LEFT: {
						draw_bitmap(canvas, m_bitmaps[0], m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				case ALIGN_TYPE_CENTER: {
					draw_bitmap(canvas, m_bitmaps[0], center_adj_num * m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				case ALIGN_TYPE_RIGHT: {
					draw_bitmap(canvas, m_bitmaps[0], right_adj_num * m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				default: 
					break;
				}
			}
			
			// The prefix clip always goes in slot 0, left of the padding.
			if (m_prefix_bitmap != null) {
				i = 0;
				switch (m_align_type) {
				case ALIGN_TYPE_LEFT: {
						draw_bitmap(canvas, m_prefix_bitmap, m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				case ALIGN_TYPE_CENTER: {
					draw_bitmap(canvas, m_prefix_bitmap, center_adj_num * m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				case ALIGN_TYPE_RIGHT: {
					draw_bitmap(canvas, m_prefix_bitmap, right_adj_num * m_offset_x * m_scale + m_pos.x + m_gab * i * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
					}
					break;
				default: 
					break;
				}
			}
		}
		
		// The unit clip takes the slot right after the last digit, at str_len + prefix_offset_x.
		i = str_len;
		
		if (m_unit_bitmap != null) {

			switch (m_align_type) {
			case ALIGN_TYPE_LEFT: {
					draw_bitmap(canvas, m_unit_bitmap, m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			case ALIGN_TYPE_CENTER: {
				draw_bitmap(canvas, m_unit_bitmap, center_adj_num * m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			case ALIGN_TYPE_RIGHT: {
				draw_bitmap(canvas, m_unit_bitmap, right_adj_num * m_offset_x * m_scale + m_pos.x + (i + prefix_offset_x) * m_gab * m_scale, m_pos.y + m_offset_y * m_scale, m_scale, m_scale);
				}
				break;
			default: 
				break;
			}
		}
	}
};
