package com.evdenix.app.ui.intro;

import app.repository.ContentRepository;

/**
 * Background activation request: kind 0 with the account set as direct credentials, kind 1 with
 * the activation identity; the caller has chosen the mode in the native config first. The answer
 * arrives through IntroViewModel.onActivationDataReceived.
 */
public final class ActivationRequest implements Runnable {
    public final IntroViewModel viewModel;
    public final int kind;

    /**
     * Set the native config mode before running: use kind 0 for direct credentials and 1 for the
     * activation identity.
     */
    public ActivationRequest(IntroViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The login query is the Xtream query without an action, for either mode.
        viewModel.loadActivation(ContentRepository.buildRequest(""));
    }
}
