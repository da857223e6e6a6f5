/*
 * Serializable holder for one diaActual string, set through its constructor or setter; the
 * no-argument constructor leaves it null.
 */
package com.zenvilin.beans;

import java.io.Serializable;

public class Fecha implements Serializable{

	private static final long serialVersionUID = -3082731386487130188L;
	
	private String diaActual;
	
	public Fecha(String diaActual){		
		this.diaActual = diaActual;
	}
	
	public Fecha(){
		
	}

	public String getDiaActual() {
		return diaActual;
	}

	public void setDiaActual(String diaActual) {
		this.diaActual = diaActual;
	}
	
	
}
