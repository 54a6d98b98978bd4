/*
 * save and load use one fixed 16-byte layout: two ints, then two floats. Both must keep the same
 * field order, and adding a field makes older files unreadable.
 */
package renladex.supercompass.compassfree.frame;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Options kept in save_file.bin: run count, do-not-show-again flag and level calibration.
 */
public class GameOption
{
	public int m_run_count = 0;
	public int m_do_not_show_again = 0;
	public float m_level_cali_x = 0.0f;
	public float m_level_cali_y = 0.0f;

	public void save(DataOutputStream dos) throws IOException
	{
		dos.writeInt(m_run_count);
		dos.writeInt(m_do_not_show_again);
		dos.writeFloat(m_level_cali_x);
		dos.writeFloat(m_level_cali_y);
	}

	public void load(DataInputStream dis) throws IOException
	{
		m_run_count = dis.readInt();
		m_do_not_show_again = dis.readInt();
		m_level_cali_x = dis.readFloat();
		m_level_cali_y = dis.readFloat();
	}
}
