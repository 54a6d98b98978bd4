/*
 * Checked exception whose two public constructors pass the detail message through
 * Preconditions.checkNotEmpty before Exception receives it.
 */
package com.pelverio.firebase;

import com.pelverio.android.gms.common.internal.Preconditions;

public class FirebaseException extends Exception {
    /**
     * The only constructor that skips the message check, and it leaves the message null.
     */
    @Deprecated protected FirebaseException() {
        super();
    }

    public FirebaseException(String detailMessage) {
        super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"));
    }

    public FirebaseException(String detailMessage, Throwable throwable) {
        super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"), throwable);
    }
}
