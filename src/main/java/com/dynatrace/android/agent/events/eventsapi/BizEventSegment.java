/*
 * A CustomSegment built from null and zero arguments. Its event string holds only the event type
 * name plus fixed pl and fw fields, as in et=NAME&pl=null&fw=0.
 */
package com.dynatrace.android.agent.events.eventsapi;

import com.dynatrace.android.agent.CustomSegment;

import unnamed.HtmlTextBuilder;

public class BizEventSegment extends CustomSegment {
    public static class Builder {
    }

    protected BizEventSegment() {
        super(null, 0, null, 0, false);
    }

    @Override
    public final StringBuilder buildEventString() {
        return HtmlTextBuilder.builderOf("et=")
                .append(eventType.name)
                .append("&pl=null&fw=0");
    }

}
