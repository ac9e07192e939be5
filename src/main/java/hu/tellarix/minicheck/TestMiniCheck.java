package hu.tellarix.minicheck;

import com.selralor.kiv.common.communication.IPaintBean;

import java.io.IOException;

/**
 * A command-line harness. The first argument is the MiniCheck host and the second is the category;
 * a missing argument is passed as an empty string.
 */
public class TestMiniCheck {

	/**
	 * Connection and protocol failures show up as a dialog, not as this IOException. After such a
	 * failure the listing still prints, with empty brackets for the unread positions.
	 */
	public static void main(String[] args) throws IOException {
		// create MiniCheck object
		MiniCheck vmc = new MiniCheck();
 
		System.out.println("---- args start ----");
		for(int i=0; i<args.length; i++) {
			System.out.println( args[i] );
		}
		System.out.println("---- args end ----");
		
		String ar0 = "";
		String ar1 = "";
		
		if(args.length > 0) {
			ar0 = args[0];
		}

		if(args.length > 1) {
			ar1 = args[1];
		}

		
		// initialise parameter
		vmc.setParams(ar0, ar1);
		
		// get data
		IPaintBean mc = vmc.getPaintData();
		
    	// Output is grouped by side, which is a different order from the requests sent to
    	// MiniCheck.
    	System.out.println("");
    	System.out.println("1---- LEFT ----");
		System.out.println("LEFT_FRONT_WING="+mc.getLEFT_FRONT_WING());
		System.out.println("LEFT_FRONT_DOOR="+mc.getLEFT_FRONT_DOOR());
		System.out.println("LEFT_COLUMN_A="+mc.getLEFT_COLUMN_A());
		System.out.println("LEFT_COLUMN_B="+mc.getLEFT_COLUMN_B());
		System.out.println("LEFT_REAR_DOOR="+mc.getLEFT_REAR_DOOR());
		System.out.println("LEFT_COLUMN_C="+mc.getLEFT_COLUMN_C());
		System.out.println("LEFT_ROOF="+mc.getLEFT_ROOF());
		System.out.println("LEFT_REAR_WING="+mc.getLEFT_REAR_WING());

    	System.out.println("");
    	System.out.println("---- MIDDLE ----");
		System.out.println("BOOTLID="+mc.getBOOTLID());
		System.out.println("SLAB_BACK="+mc.getSLAB_BACK());
		System.out.println("HOOD="+mc.getHOOD());
		System.out.println("SLAB_FRONT="+mc.getSLAB_FRONT());
		
    	System.out.println("");
    	System.out.println("---- VIN ----");
		System.out.println("VIN="+mc.getVIN());
		System.out.println("VIN_SURF="+mc.getVIN_SURF());
		System.out.println("VIN_SURF_FIT="+mc.getVIN_SURF_FIT());

    	System.out.println("");
    	System.out.println("---- RIGHT ----");
		System.out.println("RIGHT_FRONT_WING="+mc.getRIGHT_FRONT_WING());
		System.out.println("RIGHT_FRONT_DOOR="+mc.getRIGHT_FRONT_DOOR());
		System.out.println("RIGHT_COLUMN_A="+mc.getRIGHT_COLUMN_A());
		System.out.println("RIGHT_COLUMN_B="+mc.getRIGHT_COLUMN_B());
		System.out.println("RIGHT_REAR_DOOR="+mc.getRIGHT_REAR_DOOR());
		System.out.println("RIGHT_COLUMN_C="+mc.getRIGHT_COLUMN_C());
		System.out.println("RIGHT_ROOF="+mc.getRIGHT_ROOF());
		System.out.println("RIGHT_REAR_WING="+mc.getRIGHT_REAR_WING());

		System.out.println("---- END ----");
	}

}
