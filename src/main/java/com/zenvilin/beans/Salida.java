/*
 * Holds a Salida's id and nombre. SalidaHandler creates it empty and fills both through the
 * setters as their elements close.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Salida}.
 */
public class Salida {
	private Long id;
	private String nombre;

	public Salida(Long id, String nombre) {
		super();
		this.id = id;
		this.nombre = nombre;
	}

	public Salida() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
