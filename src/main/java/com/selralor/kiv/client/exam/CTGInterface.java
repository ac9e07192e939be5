package com.selralor.kiv.client.exam;

import com.selralor.kiv.common.communication.IPaintBean;

import java.io.IOException;

/**
 * Interface of the Class Data Collector. Required interface for a new class data collector.
 *
 */
public interface CTGInterface 
{

	/**
	 * This method set additional params for the class data collector implementation. The meaning of the params depends on the implementation.
	 * @param ctg_parameter - parameter for the implementation
	 * @param ctg_cat - a category what we default display in the graph.
	 * @throws IOException
	 */
	public abstract void setParams ( final String ctg_parameter, final String ctg_cat )
			throws IOException;

	/**
	 * This method returns a value array object to Tool Graph for painting a graph.
	 * @return Value array with numbers
	 * @throws IOException
	 */
	public abstract IPaintBean getPaintData () throws IOException;

}
