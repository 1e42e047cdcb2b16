/*
 * Mutable holder of integer counters plus an AppResult, filled field by field through setters and
 * read back through the matching getters. Every counter is a primitive int, so a field that was
 * never set reads as 0 rather than null, and a reader cannot tell an unset count from a real zero.
 * Nothing links the fields to each other: no total is computed from its parts, so each value is
 * whatever the last setter call stored.
 */
package com.edu.aiu.pmsaiu.models.user;

import com.edu.aiu.pmsaiu.models.AppResult;

public class DashboardRes {

    /**
     * Elist, ElistPast and ElistFuture are three independent counts; nothing checks that ElistPast
     * plus ElistFuture adds up to Elist.
     */
    private int Elist;
    private int ElistPast;
    private int ElistFuture;

    /**
     * The same holds for CallScheduled and its Past and Future counts, and for TotalCallScheduled
     * below: each is set on its own.
     */
    private int CallScheduled;
    private int CallScheduledPast;
    private int CallScheduledFuture;
    private int TotalEnrollling;

    private  int TotalEnrolled;
    private int TotalCallScheduled;

    private int TotalProspects;
    private int TotalNotifications;
    private int TotalUnReadMessages;

    public int getElist() {
        return Elist;
    }

    public void setElist(int elist) {
        Elist = elist;
    }

    public int getElistPast() {
        return ElistPast;
    }

    public void setElistPast(int elistPast) {
        ElistPast = elistPast;
    }

    public int getElistFuture() {
        return ElistFuture;
    }

    public void setElistFuture(int elistFuture) {
        ElistFuture = elistFuture;
    }

    public int getCallScheduled() {
        return CallScheduled;
    }

    public void setCallScheduled(int callScheduled) {
        CallScheduled = callScheduled;
    }

    public int getCallScheduledPast() {
        return CallScheduledPast;
    }

    public void setCallScheduledPast(int callScheduledPast) {
        CallScheduledPast = callScheduledPast;
    }

    public int getCallScheduledFuture() {
        return CallScheduledFuture;
    }

    public void setCallScheduledFuture(int callScheduledFuture) {
        CallScheduledFuture = callScheduledFuture;
    }

    public int getTotalEnrollling() {
        return TotalEnrollling;
    }

    public void setTotalEnrollling(int totalEnrollling) {
        TotalEnrollling = totalEnrollling;
    }

    /**
     * Result object kept alongside the counts; unlike the int counters it is a reference, so it
     * stays null until setMyAppResult is called.
     */
    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }


    public int getTotalEnrolled() {
        return TotalEnrolled;
    }

    public void setTotalEnrolled(int totalEnrolled) {
        TotalEnrolled = totalEnrolled;
    }

    public int getTotalCallScheduled() {
        return TotalCallScheduled;
    }

    public void setTotalCallScheduled(int totalCallScheduled) {
        TotalCallScheduled = totalCallScheduled;
    }

    public int getTotalNotifications() {
        return TotalNotifications;
    }

    public void setTotalNotifications(int totalNotifications) {
        TotalNotifications = totalNotifications;
    }

    public int getTotalUnReadMessages() {
        return TotalUnReadMessages;
    }

    public void setTotalUnReadMessages(int totalUnReadMessages) {
        TotalUnReadMessages = totalUnReadMessages;
    }

    public int getTotalProspects() {
        return TotalProspects;
    }

    public void setTotalProspects(int totalProspects) {
        TotalProspects = totalProspects;
    }
}
