/*
 * Declares the read side of one set of float readings for a graph: twenty-three getters, each
 * returning a Vector<Float> for one named position. The getters are grouped as right side, rear
 * (boot lid and back slab), left side, front (hood and front slab) and three VIN series. An
 * implementer fills these vectors and a caller reads them after the data has been fetched.
 */
package com.selralor.kiv.common.communication;

import java.util.Vector;

public interface IPaintBean {
    public abstract Vector<Float> getRIGHT_FRONT_WING();
    public abstract Vector<Float> getRIGHT_FRONT_DOOR();
    public abstract Vector<Float> getRIGHT_COLUMN_A();
    public abstract Vector<Float> getRIGHT_COLUMN_B();
    public abstract Vector<Float> getRIGHT_REAR_DOOR();
    public abstract Vector<Float> getRIGHT_COLUMN_C();
    public abstract Vector<Float> getRIGHT_ROOF();
    public abstract Vector<Float> getRIGHT_REAR_WING();

    public abstract Vector<Float> getBOOTLID();
    public abstract Vector<Float> getSLAB_BACK();

    public abstract Vector<Float> getLEFT_REAR_WING();
    public abstract Vector<Float> getLEFT_ROOF();
    public abstract Vector<Float> getLEFT_REAR_DOOR();
    public abstract Vector<Float> getLEFT_COLUMN_C();
    public abstract Vector<Float> getLEFT_COLUMN_B();
    public abstract Vector<Float> getLEFT_FRONT_DOOR();
    public abstract Vector<Float> getLEFT_COLUMN_A();
    public abstract Vector<Float> getLEFT_FRONT_WING();

    public abstract Vector<Float> getHOOD();
    public abstract Vector<Float> getSLAB_FRONT();

    public abstract Vector<Float> getVIN();
    public abstract Vector<Float> getVIN_SURF();
    public abstract Vector<Float> getVIN_SURF_FIT();
}
