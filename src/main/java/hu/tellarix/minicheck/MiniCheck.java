/*
 * Fetches readings for 23 check positions from a MiniCheck service over TCP and exposes them
 * through the IPaintBean getters, as a collector for CTGInterface. setParams picks the host, and
 * getPaintData resets every per-position vector and opens one socket to port 4747. It then sends
 * each position name as a line, parses the reply into that position's vector and returns this
 * object itself. The getters only read the shared actvalues array, so they return null before the
 * first getPaintData and the vectors from the latest fetch afterwards.
 */
package hu.tellarix.minicheck;

import com.selralor.kiv.client.exam.CTGInterface;
import com.selralor.kiv.common.communication.IPaintBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Class Data Collector implementation for MiniCheck.
 *
 */

public class MiniCheck implements IPaintBean, CTGInterface {
    
    /**
     * Raised inside getPaintData for a missing or mismatched reply; that method's own catch block
     * handles it, so it never reaches callers. Being a non-static inner class, it needs an
     * enclosing MiniCheck instance.
     */
    @SuppressWarnings("serial")
    public class MiniCheckException extends Exception
    {
            public MiniCheckException (String message) {
                super(message);
            }
    }
    
    /**
     * Fixed TCP port for every connection; only the host varies, through setParams.
     */
    private static final int MINICHECK_PORT = 4747;
    
    // default value of this parameter will overwritten by the first call setParams function
    private String miniCheckHost = "localhost";
    /**
     * Title of the error dialogs shown by getPaintData.
     */
    private static final String MINICHECK_NAME = "MiniCheck";
    
    // constant values for communication with MiniCheck
    private enum CheckPosition {
        /**
         * Declaration order sets both the order of requests and each position's slot in actvalues
         * via ordinal(). The constant name, via toString(), is the exact line sent and the prefix
         * expected back, so renaming or reordering constants changes what is sent to MiniCheck and
         * where each reply is stored.
         */
        LEFT_FRONT_WING,
        LEFT_FRONT_DOOR,
        LEFT_COLUMN_A,
        LEFT_COLUMN_B,
        LEFT_REAR_DOOR,
        LEFT_COLUMN_C,
        LEFT_ROOF,
        LEFT_REAR_WING,
        BOOTLID,
        SLAB_BACK,
        HOOD,
        SLAB_FRONT,
        VIN,
        VIN_SURF,
        VIN_SURF_FIT,
        RIGHT_FRONT_WING,
        RIGHT_FRONT_DOOR,
        RIGHT_COLUMN_A,
        RIGHT_COLUMN_B,
        RIGHT_REAR_DOOR,
        RIGHT_COLUMN_C,
        RIGHT_ROOF,
        RIGHT_REAR_WING;
    }
    
    /**
     * parsed data from MiniCheck, one Vector per check position
     */
    private Object[] actvalues = new Object[CheckPosition.values().length];
    
    /**
     * This method set additional params for the class data collector implementation. The meaning of the params depends on the implementation.
     * @param ctg_parameter - address of the MiniCheck host
     * @throws IOException
     * @see com.selralor.kiv.client.exam.CTGInterface
     */
    @Override
    public void setParams ( final String ctg_parameter, final String ctg_cat ) throws IOException
    {
        // get parameter
        if ( ctg_parameter != "" ) {
            // The host is kept until the next setParams call and is used by every later
            // getPaintData.
            this.miniCheckHost = ctg_parameter;
        }
        else {
            // Falls back to the local machine, so a host from an earlier call does not stay in
            // effect.
            this.miniCheckHost = "localhost";
        }
    }
    
    /**
     * This method returns a value array object to Tool Graph for painting a graph.
     * @return Value array with numbers
     * @throws IOException
     * @see com.selralor.kiv.client.exam.CTGInterface
     */
    @Override
    public IPaintBean getPaintData () throws IOException
    {
        // MiniCheck communication objects
        Socket connectionToMiniCheck = null;
        PrintWriter outToMiniCheck = null;
        BufferedReader inFromMiniCheck = null;
        
        // data from MiniCheck
        String respondLine = null;
        String[] parsedRespondLine = null;

        // default values for the graphics
        for(CheckPosition cp:CheckPosition.values()) {
            // Fresh empty vectors on each call, so values never pile up across calls, and
            // positions that get no reply come back as empty vectors rather than null.
            this.actvalues[cp.ordinal()] = new Vector<Float>();
        }

        try {
            // One connection serves all 23 requests. The writer's autoflush flag pushes each
            // println out at once, which matters because the code blocks on readLine right after
            // sending.
            connectionToMiniCheck = new Socket(miniCheckHost, MINICHECK_PORT);
            outToMiniCheck = new PrintWriter(connectionToMiniCheck.getOutputStream(), true);
            inFromMiniCheck = new BufferedReader(new InputStreamReader(connectionToMiniCheck.getInputStream()));
            // collect data from MiniCheck
            for(CheckPosition cp:CheckPosition.values()) {
                // One request line, then one reply line, in lockstep. A reply has the form
                // NAME:v1:v2:..., so request HOOD with reply HOOD:12.5:13.0 splits into [HOOD,
                // 12.5, 13.0] and adds 12.5 and 13.0 to the HOOD vector. A reply of just HOOD
                // leaves that vector empty.
                outToMiniCheck.println(cp.toString());
                respondLine = inFromMiniCheck.readLine();
                // readLine gives null when the server closed the stream before answering.
                if(respondLine == null) {
                    throw new MiniCheckException("Communication error!");
                }
                parsedRespondLine = respondLine.split(":");
                // The echoed name must equal the request, so a reply out of step with the requests
                // aborts the rest of the fetch.
                if(!parsedRespondLine[0].equals(cp.toString())) {
                    throw new MiniCheckException("Communication error!");
                }
                for(int i=1; i<parsedRespondLine.length; i++) {
                    ((Vector<Float>)this.actvalues[cp.ordinal()]).add(Float.parseFloat(parsedRespondLine[i]));
                }
            }
        }
        catch (Exception ex) {
            // Any failure, including a NumberFormatException from a bad value or a failed connect,
            // is shown in a modal dialog instead of being thrown. The method then still returns
            // this: positions already read keep their values, the failing one may hold part of its
            // values, and the rest stay empty.
            JOptionPane.showMessageDialog(null,ex.getClass().toString()+": "+ex.getMessage(),MINICHECK_NAME,JOptionPane.ERROR_MESSAGE);
        }
        finally {
            try {
                // Each stream is null-checked because the failure may have happened before it was
                // created; close errors get the same dialog and do not stop the return.
                if(inFromMiniCheck != null)
                    inFromMiniCheck.close();
                if(outToMiniCheck != null)
                    outToMiniCheck.close();
                if(connectionToMiniCheck != null)
                    connectionToMiniCheck.close();
            }
            catch (Exception ex) {
                JOptionPane.showMessageDialog(null,ex.getClass().toString()+": "+ex.getMessage(),MINICHECK_NAME,JOptionPane.ERROR_MESSAGE);
            }
        }
        
        // return data
        return this;
    }
    
    @Override
    public Vector<Float> getRIGHT_FRONT_WING() {
        // Each getter casts the slot for its position and hands out the live vector held in
        // actvalues, so a later getPaintData replaces it with a new one.
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_FRONT_WING.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_FRONT_DOOR() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_FRONT_DOOR.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_COLUMN_A() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_COLUMN_A.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_COLUMN_B() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_COLUMN_B.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_REAR_DOOR() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_REAR_DOOR.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_COLUMN_C() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_COLUMN_C.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_ROOF() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_ROOF.ordinal()];
    }
    @Override
    public Vector<Float> getRIGHT_REAR_WING() {
        return (Vector<Float>)this.actvalues[CheckPosition.RIGHT_REAR_WING.ordinal()];
    }

    @Override
    public Vector<Float> getBOOTLID() {
        return (Vector<Float>)this.actvalues[CheckPosition.BOOTLID.ordinal()];
    }
    @Override
    public Vector<Float> getSLAB_BACK() {
        return (Vector<Float>)this.actvalues[CheckPosition.SLAB_BACK.ordinal()];
    }

    @Override
    public Vector<Float> getLEFT_REAR_WING() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_REAR_WING.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_ROOF() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_ROOF.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_REAR_DOOR() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_REAR_DOOR.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_COLUMN_C() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_COLUMN_C.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_COLUMN_B() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_COLUMN_B.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_FRONT_DOOR() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_FRONT_DOOR.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_COLUMN_A() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_COLUMN_A.ordinal()];
    }
    @Override
    public Vector<Float> getLEFT_FRONT_WING() {
        return (Vector<Float>)this.actvalues[CheckPosition.LEFT_FRONT_WING.ordinal()];
    }

    @Override
    public Vector<Float> getHOOD() {
        return (Vector<Float>)this.actvalues[CheckPosition.HOOD.ordinal()];
    }
    @Override
    public Vector<Float> getSLAB_FRONT() {
        return (Vector<Float>)this.actvalues[CheckPosition.SLAB_FRONT.ordinal()];
    }

    @Override
    public Vector<Float> getVIN() {
        return (Vector<Float>)this.actvalues[CheckPosition.VIN.ordinal()];
    }
    @Override
    public Vector<Float> getVIN_SURF() {
        return (Vector<Float>)this.actvalues[CheckPosition.VIN_SURF.ordinal()];
    }
    @Override
    public Vector<Float> getVIN_SURF_FIT() {
        return (Vector<Float>)this.actvalues[CheckPosition.VIN_SURF_FIT.ordinal()];
    }

}
