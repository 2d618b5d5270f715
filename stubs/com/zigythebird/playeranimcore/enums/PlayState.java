// Stand-in for PlayerAnimationLib's PlayState.
package com.zigythebird.playeranimcore.enums;

public enum PlayState {
    CONTINUE, STOP
}
