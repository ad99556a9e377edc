/*
 * Implements SecondGenServiceLocator by keeping the Application passed to the constructor in a
 * public field, and declares no methods of its own.
 */
package com.dynatrace.android.agent.mixed;

import android.app.Application;

import com.dynatrace.agent.di.SecondGenServiceLocator;

public class SecondGenServiceLocatorImpl implements SecondGenServiceLocator {
    public final Application application;

    public SecondGenServiceLocatorImpl(Application application) {
        this.application = application;
    }
}
