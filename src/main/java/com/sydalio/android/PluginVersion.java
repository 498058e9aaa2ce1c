/*
 * Plain name and version pair, printed as "ProjectModule: name = x; version = y;".
 */
package com.sydalio.android;

public class PluginVersion {

	public String version = "";
	public String name= "";
	
	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("ProjectModule: ");
		builder.append("name = " + name + "; ");
		builder.append("version = " + version + ";");
		return builder.toString();
	}
}
