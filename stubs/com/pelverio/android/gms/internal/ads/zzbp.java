package com.pelverio.android.gms.internal.ads;

// Stand-in for the outside library's interface of one mixing round over two byte arrays.
interface zzbp {
	void zza(byte[] first, byte[] second);
}
