/*
 * Contract for types that hand back their text through getText.
 */
package com.garlaren.teacherlive.bean;

public interface IWheelText {
    public String getText();
}
