package com.fentetec.hbpay.view;

public interface IDockingController {

    /**
     * State codes returned by getDockingState: hidden is 1, docking is 2, docked is 3.
     */
    int DOCKING_HEADER_HIDDEN = 1;

    int DOCKING_HEADER_DOCKING = 2;

    int DOCKING_HEADER_DOCKED = 3;

    /**
     *
     * @param firstVisibleGroup
     * @param firstVisibleChild
     * @return {@value #DOCKING_HEADER_HIDDEN} {@value #DOCKING_HEADER_DOCKING} {@value #DOCKING_HEADER_DOCKED}
     */
    int getDockingState(int firstVisibleGroup, int firstVisibleChild);
}
