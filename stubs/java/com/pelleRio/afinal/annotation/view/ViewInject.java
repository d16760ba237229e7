// Stand-in for the view-injection annotation of the afinal library: marks an activity field that
// FinalActivity fills with findViewById(id) when the content view is set.
package com.pelleRio.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {

	/** 控件的资源id */
	int id();
}
