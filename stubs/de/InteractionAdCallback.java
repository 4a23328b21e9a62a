// Stand-in for the Pangle SDK: the outcome of building an interaction ad's view.
package de;

public interface InteractionAdCallback {
    void onReady();

    void onError();
}
