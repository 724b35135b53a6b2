// Stands in for the NetEase live player's state report: the state the player entered and why.
package com.netease.neliveplayer.playerkit.sdk.model;

public class StateInfo {

    public enum State {
        PLAYING,
        STOPPED
    }

    private final State state;
    private final int causeCode;

    public StateInfo(State state, int causeCode) {
        this.state = state;
        this.causeCode = causeCode;
    }

    public State getState() {
        return state;
    }

    public int getCauseCode() {
        return causeCode;
    }
}
