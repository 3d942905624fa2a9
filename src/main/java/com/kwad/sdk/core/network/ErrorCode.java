package com.kwad.sdk.core.network;

/** The codes a failed request reports. */
public enum ErrorCode {
    NETWORK_ERROR(1001),
    DATA_EMPTY(1002);

    public final int errorCode;

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
