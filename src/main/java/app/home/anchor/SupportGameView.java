/*
 * View contract that receives a single SupportGame to display.
 */
package app.home.anchor;

import app.model.SupportGame;

public interface SupportGameView {

    void setSupportGame(SupportGame game);

}
