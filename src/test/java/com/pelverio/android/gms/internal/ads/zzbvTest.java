/*
 * Fills every declared field of a zzbn with seeded random ints, then runs zzbv's zza on that state
 * twice. After each run it checks that zzjw and zzjg kept their starting values. It also checks
 * that each listed output field equals the stated AND, AND-NOT, OR or XOR of other fields.
 */
package com.pelverio.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzbvTest {
	@Test
	public void mixGivesTheValuesItsCommentsState() throws Exception
	{
		zzbn state = new zzbn();
		// The fixed seed 6 gives the same starting fields on every run, so a failing case repeats
		// exactly.
		Random rand = new Random(6);
		for (Field field : zzbn.class.getDeclaredFields())
			field.setInt(state, rand.nextInt());
		// Saved before mixing, because the run must leave these two fields as they were.
		int jw = state.zzjw, jg = state.zzjg;
		zzbp mixer = new zzbv(state);

		// A second round starts from what the first left; the stated values hold after each.
		for (int round = 0; round < 2; round++)
		{
			mixer.zza(null, null);
			assertEquals(jw, state.zzjw);
			assertEquals(jg, state.zzjg);
			// Operands are read after the run, so each check compares against what this round left
			// in zzki, zzjs and the rest, not against the starting values.
			assertEquals(state.zzki & ~state.zzjs, state.zzkx);
			assertEquals(state.zzki & ~state.zzjs, state.zzle);
			assertEquals(state.zzki & state.zzjs, state.zzne);
			assertEquals(state.zzki & state.zzjs, state.zznx);
			assertEquals(state.zzki & state.zzjs, state.zznb);
			assertEquals(state.zzmo | state.zznh, state.zznk);
			assertEquals(state.zzmo | state.zznh, state.zzol);
			assertEquals(state.zznh & ~state.zzmo, state.zzll);
			assertEquals(state.zznh & ~state.zzmo, state.zzny);
			assertEquals(state.zzjq & ~state.zzji, state.zzmw);
			assertEquals(state.zzjq & ~state.zzji, state.zzmy);
			assertEquals(state.zzjq & state.zzji, state.zzmr);
			assertEquals(state.zzjq & state.zzji, state.zzjz);
			assertEquals(state.zzji ^ state.zzjq, state.zzlq);
		}
	}
}
