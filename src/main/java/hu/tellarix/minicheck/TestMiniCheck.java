/*
 * Command-line driver for MiniCheck that echoes its arguments and passes the first as host and the
 * second as category to setParams. It then runs one getPaintData fetch and prints every position's
 * vector, grouped as left, middle, VIN and right.
 */
package hu.tellarix.minicheck;

import com.selralor.kiv.common.communication.IPaintBean;

import java.io.IOException;

public class TestMiniCheck {

	public static void main(String[] args) throws IOException {
		// create MiniCheck object
		MiniCheck miniCheck = new MiniCheck();
 
		System.out.println("---- args start ----");
		for(int i=0; i<args.length; i++) {
			System.out.println( args[i] );
		}
		System.out.println("---- args end ----");
		
		String host = "";
		String category = "";
		
		// Missing arguments leave the empty literal, which setParams maps to localhost for the
		// host.
		if(args.length > 0) {
			host = args[0];
		}

		if(args.length > 1) {
			category = args[1];
		}

		
		// initialise parameter
		miniCheck.setParams(host, category);
		
		// get data
		IPaintBean paintBean = miniCheck.getPaintData();
		
    	System.out.println("");
    	System.out.println("1---- LEFT ----");
		// Vector.toString prints values such as [12.5, 13.0]. After a failed fetch the lines show
		// [], because getPaintData shows its dialog and still returns the reset vectors.
		System.out.println("LEFT_FRONT_WING="+paintBean.getLEFT_FRONT_WING());
		System.out.println("LEFT_FRONT_DOOR="+paintBean.getLEFT_FRONT_DOOR());
		System.out.println("LEFT_COLUMN_A="+paintBean.getLEFT_COLUMN_A());
		System.out.println("LEFT_COLUMN_B="+paintBean.getLEFT_COLUMN_B());
		System.out.println("LEFT_REAR_DOOR="+paintBean.getLEFT_REAR_DOOR());
		System.out.println("LEFT_COLUMN_C="+paintBean.getLEFT_COLUMN_C());
		System.out.println("LEFT_ROOF="+paintBean.getLEFT_ROOF());
		System.out.println("LEFT_REAR_WING="+paintBean.getLEFT_REAR_WING());

    	System.out.println("");
    	System.out.println("---- MIDDLE ----");
		System.out.println("BOOTLID="+paintBean.getBOOTLID());
		System.out.println("SLAB_BACK="+paintBean.getSLAB_BACK());
		System.out.println("HOOD="+paintBean.getHOOD());
		System.out.println("SLAB_FRONT="+paintBean.getSLAB_FRONT());
		
    	System.out.println("");
    	System.out.println("---- VIN ----");
		System.out.println("VIN="+paintBean.getVIN());
		System.out.println("VIN_SURF="+paintBean.getVIN_SURF());
		System.out.println("VIN_SURF_FIT="+paintBean.getVIN_SURF_FIT());

    	System.out.println("");
    	System.out.println("---- RIGHT ----");
		System.out.println("RIGHT_FRONT_WING="+paintBean.getRIGHT_FRONT_WING());
		System.out.println("RIGHT_FRONT_DOOR="+paintBean.getRIGHT_FRONT_DOOR());
		System.out.println("RIGHT_COLUMN_A="+paintBean.getRIGHT_COLUMN_A());
		System.out.println("RIGHT_COLUMN_B="+paintBean.getRIGHT_COLUMN_B());
		System.out.println("RIGHT_REAR_DOOR="+paintBean.getRIGHT_REAR_DOOR());
		System.out.println("RIGHT_COLUMN_C="+paintBean.getRIGHT_COLUMN_C());
		System.out.println("RIGHT_ROOF="+paintBean.getRIGHT_ROOF());
		System.out.println("RIGHT_REAR_WING="+paintBean.getRIGHT_REAR_WING());

		System.out.println("---- END ----");
	}

}
