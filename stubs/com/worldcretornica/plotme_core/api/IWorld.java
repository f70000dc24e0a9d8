// Small working replacement of the plot plug-in's world type; not the real plug-in.
package com.worldcretornica.plotme_core.api;

public interface IWorld {
	String getName();
}
