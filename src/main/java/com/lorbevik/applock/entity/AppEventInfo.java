/*
 * Carries a package name with a start state and an end state, all plain strings, with getters and
 * setters that store values unchecked.
 */
package com.lorbevik.applock.entity;

public class AppEventInfo {

    private String endState;
    private String pgName;
    private String startState;

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public String getPgName() {
        return pgName;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public String getStartState() {
        return startState;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

}
