/*
 * Client side of the IAdvertisingIdService binder interface. Each call writes the interface token,
 * sends it through h1 with its own transaction code, reads one reply value and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    public zzg(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean b() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int value = zzc.a;
        data.writeInt(1);
        Parcel reply = h1(data, 2);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = h1(data, 1);
        String string = reply.readString();
        reply.recycle();
        return string;
    }
}
