package com.pelverio.android.gms.common.internal;

// Stand-in for the outside library's Preconditions: the one argument check FirebaseException calls.
public final class Preconditions {
	public static String checkNotEmpty(String string, Object errorMessage)
	{
		if (string == null || string.isEmpty())
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		return string;
	}
}
