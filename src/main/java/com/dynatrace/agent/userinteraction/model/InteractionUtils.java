/*
 * Static helpers with no shared state. Most are integer formulas that combine a value from an
 * external static routine with further arguments. The rest set up Android views, build a protobuf
 * FieldDescriptor from an AtProtobuf annotation, assemble ASN.1 vectors, release resources by
 * runtime type, and build small strings. Several methods do nothing but throw.
 */
package com.dynatrace.agent.userinteraction.model;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.measurement.zzjk;
import com.google.android.gms.internal.vision.zzii;
import com.google.android.material.datepicker.c;
import com.google.android.material.datepicker.d_2;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.function.BiConsumer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.crypto.digests.MD4Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;

public abstract class InteractionUtils {
    public static int scaledOffset(int i, int i2, int i3) {
        return zzii.v(i) * i2 + i3;
    }

    public static int ripemd320Sum(int i, int i2, int i3, int i4) {
        return RIPEMD320Digest.i(i + i2, i3) + i4;
    }

    /**
     * An empty argument list returns at once, which also keeps editTexts[0] below from failing.
     * Otherwise one listener instance, built over the whole array, is shared by every field.
     */
    public static void setupFocusListeners(EditText... editTexts) {
        if (editTexts.length == 0) {
            return;
        }
        c focusListener = new c(0, editTexts);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(focusListener);
        }
        // Only the first field gets the runnable, posted to run about 100 ms later on that view's
        // message queue.
        View view = editTexts[0];
        view.postDelayed(new d_2(view, 0), 100);
    }

    public static int combineWithHash(int prefix, int accumulator, int value) {
        return zzbn.B(prefix) + accumulator + value;
    }

    public static int sumFour(int i, int i2, int i3, int i4) {
        return zzbn.D(i) + i2 + i3 + i4;
    }

    /**
     * Rotates the 32-bit sum a + b + c left by d bits, then adds e. For a sum of 0x80000001 and d
     * of 1, the high bit wraps round to give 3 before e is added. Java masks shift counts to five
     * bits, so a d of 0 or 32 leaves the sum unchanged.
     */
    public static int rotateAndAdd(int a, int b, int c, int d, int e) {
        int sum = a + b + c;
        return ((sum >>> (32 - d)) | (sum << d)) + e;
    }

    /**
     * The container supplies only the Context; parent and attach are passed straight through to
     * inflate.
     */
    public static View inflateLayout(ViewGroup container, int layoutRes, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(container.getContext()).inflate(layoutRes, parent, attach);
    }

    /**
     * The annotation is stored under its annotation type, so a later one of the same type replaces
     * it. The builder's map is created on first use.
     */
    public static FieldDescriptor addAnnotationToField(AtProtobuf annotation, FieldDescriptor.Builder builder) {
        Annotation atProtobuf = annotation.a();
        if (builder.b == null) {
            builder.b = new HashMap();
        }
        builder.b.put(atProtobuf.annotationType(), atProtobuf);
        // The descriptor gets an unmodifiable copy, so later changes to the builder's map do not
        // reach it.
        return new FieldDescriptor(builder.a, builder.b == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(builder.b)));
    }

    /**
     * Throwing a null reference raises NullPointerException, so this method and the other
     * throw-null methods below never return normally.
     */
    public static Object throwNpeReturningObject() {
        throw null;
    }

    public static int sumSizesPair(int i, int i2, int i3) {
        return zzii.D(i) + i2 + i3;
    }

    public static int ripemdSum(int i, int i2, int i3, int i4) {
        return RIPEMD160Digest.i(i + i2, i3) + i4;
    }

    /**
     * i only sets the builder's initial capacity and is not part of the text. So buildString(16,
     * 7, "id=") yields "id=7", and a negative i throws NegativeArraySizeException.
     */
    public static String buildString(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static int scaleAndAddChecked(int i, int i2, int i3) {
        return zzbn.B(i) * i2 + i3;
    }

    public static int sumWithProtoSize(int i, int i2, int i3, int i4) {
        return zzjk.s(i) + i2 + i3 + i4;
    }

    public static String concatIdentifier(String str, DERObjectIdentifier identifier) {
        return identifier + str;
    }

    public static StringBuilder appendChar(String str, char ch) {
        return new StringBuilder().append(str).append(ch);
    }

    public static Iterator throwNpeReturningIterator() {
        throw null;
    }

    public static ASN1EncodableVector singleVector(DEREncodable encodable) {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.a(encodable);
        return vector;
    }

    /**
     * Elements are added in argument order, so encodable comes before encodable2.
     */
    public static ASN1EncodableVector pairVector(DEREncodable encodable, DEREncodable encodable2) {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.a(encodable);
        vector.a(encodable2);
        return vector;
    }

    public static void throwNpe() {
        throw null;
    }

    public static void throwNpeWithValue(Object obj) {
        throw null;
    }

    public static void throwNpeWithCause(Throwable e) {
        throw null;
    }

    public static void throwNpeWithConsumer(BiConsumer consumer) {
        throw null;
    }

    public static int multiplyProtoSize(int i, int i2, int i3) {
        return zzjk.q(i) * i2 + i3;
    }

    /**
     * Chooses the release call by runtime type, testing AutoCloseable first, so an object matching
     * several branches is closed with close(). Exceptions from close() propagate to the caller.
     */
    public static void closeQuietly(Object obj) throws Exception {
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
        } else if (obj instanceof ExecutorService) {
            androidx.appcompat.app.c.w((ExecutorService) obj);
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else if (obj instanceof MediaDrm) {
            ((MediaDrm) obj).release();
        } else if (obj instanceof DrmManagerClient) {
            ((DrmManagerClient) obj).release();
        } else if (!(obj instanceof ContentProviderClient)) {
            // Any other type is rejected, and so is null, because instanceof is false for null.
            throw new IllegalArgumentException();
        } else {
            ((ContentProviderClient) obj).release();
        }
    }

    public static int sumSizes(int i, int i2, int i3, int i4) {
        return zzii.D(i) + i2 + i3 + i4;
    }

    public static int sumProtoSize(int i, int i2, int i3) {
        return zzjk.s(i) + i2 + i3;
    }

    /**
     * Unlike the RIPEMD helpers, nothing is added after the call. i, i2 and i3 are summed into the
     * first argument, and i4 is the second.
     */
    public static int md4Hash(int i, int i2, int i3, int i4) {
        return MD4Digest.k(i + i2 + i3, i4);
    }

    public static int hashMix5(int a, int b, int c, int d, int e) {
        return RIPEMD160Digest.i(a + b + c, d) + e;
    }
}
