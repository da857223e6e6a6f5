/*
 * Holds a Taller's id and nombre. Both are boxed, so an object from the no-argument constructor
 * returns null from each getter until set.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Taller}.
 */
public class Taller {
	private Long id;
	private String nombre;

	public Taller(Long id, String nombre) {
		super();
		this.id = id;
		this.nombre = nombre;
	}

	public Taller() {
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
