/*
 * Checks that both FirebaseException constructors refuse an empty or null detail message, and
 * checks the fixed message of the one-argument form. A non-empty message and a cause are kept as
 * given.
 */
package com.pelverio.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseExceptionTest {
	@Test
	public void emptyMessageIsRefusedRealOneKept()
	{
		// The empty string and null must be refused in the same way.
		for (String empty : new String[] { "", null })
		{
			assertEquals("Detail message must not be empty",
				assertThrows(IllegalArgumentException.class, () -> new FirebaseException(empty)).getMessage());
			assertThrows(IllegalArgumentException.class, () -> new FirebaseException(empty, new RuntimeException()));
		}
		Throwable cause = new RuntimeException();
		FirebaseException ex = new FirebaseException("quota", cause);
		assertEquals("quota", ex.getMessage());
		assertSame(cause, ex.getCause());
		assertEquals("quota", new FirebaseException("quota").getMessage());
	}
}
