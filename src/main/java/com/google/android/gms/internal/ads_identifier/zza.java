/*
 * Wraps an IBinder as an IInterface; h1 sends one synchronous transaction and hands the reply
 * parcel to the caller.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

    public final IBinder h;

    public zza(IBinder h) {
        this.h = h;
    }

    @Override
    public final IBinder asBinder() {
        return this.h;
    }

    /**
     * The data parcel is always recycled, and the caller must recycle the returned reply. Here the
     * reply is recycled only when a RuntimeException escapes, including one rethrown by
     * readException.
     */
    public final Parcel h1(Parcel data, int transactCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.h.transact(transactCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
