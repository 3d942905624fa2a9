/*
 * Creates a CtReportEvent with only actionType set. The scene and trend fields keep their defaults
 * until the caller fills them.
 */
package com.kwad.components.ct.report;

/** Makes content report events. */
public final class CtReportHelper {
    private CtReportHelper() {
    }

    public static CtReportEvent createReportEvent(long actionType) {
        CtReportEvent event = new CtReportEvent();
        event.actionType = actionType;
        return event;
    }
}
