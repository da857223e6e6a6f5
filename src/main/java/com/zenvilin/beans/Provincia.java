/*
 * Holds one Provincia record: identity and typeid, a name, five numbered description and image
 * slots, a web address, a thumbnail reference and coordinates. Every field is a nullable wrapper
 * or String stored as given, set either by the seventeen-argument constructor in field order or by
 * setters after the no-argument constructor.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Provincia}.
 */
public class Provincia {
	private Long id;
	private Integer typeid;
	private String nombre;
	/**
	 * The five descripcion fields are independent slots. Nothing here requires them to be filled
	 * in order, so descripcion3 can be set while descripcion2 stays null.
	 */
	private String descripcion1;
	private String descripcion2;
	private String descripcion3;
	private String descripcion4;
	private String descripcion5;
	private String web;
	/**
	 * imagen1 to imagen5 follow the same pattern as the descriptions. Nothing pairs imagenN with
	 * descripcionN; any such pairing is up to the caller.
	 */
	private String imagen1;
	private String imagen2;
	private String imagen3;
	private String imagen4;
	private String imagen5;
	/**
	 * thumbimagen is stored separately from the five images and is never derived from any of them.
	 */
	private String thumbimagen;
	/**
	 * latitud and longitud are boxed Doubles, null until given, so check them before unboxing.
	 */
	private Double latitud;
	private Double longitud;

	/**
	 * With thirteen consecutive String parameters after typeid, a swapped pair compiles and
	 * silently fills the wrong slot, so callers must keep the field order.
	 */
	public Provincia(Long id, Integer typeid, String nombre, String descripcion1, String descripcion2,
			String descripcion3, String descripcion4, String descripcion5, String web, String imagen1,
			String imagen2, String imagen3, String imagen4, String imagen5, String thumbimagen, Double latitud,
			Double longitud) {
		super();
		this.id = id;
		this.typeid = typeid;
		this.nombre = nombre;
		this.descripcion1 = descripcion1;
		this.descripcion2 = descripcion2;
		this.descripcion3 = descripcion3;
		this.descripcion4 = descripcion4;
		this.descripcion5 = descripcion5;
		this.web = web;
		this.imagen1 = imagen1;
		this.imagen2 = imagen2;
		this.imagen3 = imagen3;
		this.imagen4 = imagen4;
		this.imagen5 = imagen5;
		this.thumbimagen = thumbimagen;
		this.latitud = latitud;
		this.longitud = longitud;
	}

	/**
	 * Leaves all seventeen fields null until setters fill them.
	 */
	public Provincia() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTypeid() {
		return typeid;
	}

	public void setTypeid(Integer typeid) {
		this.typeid = typeid;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion1() {
		return descripcion1;
	}

	public void setDescripcion1(String descripcion1) {
		this.descripcion1 = descripcion1;
	}

	public String getDescripcion2() {
		return descripcion2;
	}

	public void setDescripcion2(String descripcion2) {
		this.descripcion2 = descripcion2;
	}

	public String getDescripcion3() {
		return descripcion3;
	}

	public void setDescripcion3(String descripcion3) {
		this.descripcion3 = descripcion3;
	}

	public String getDescripcion4() {
		return descripcion4;
	}

	public void setDescripcion4(String descripcion4) {
		this.descripcion4 = descripcion4;
	}

	public String getDescripcion5() {
		return descripcion5;
	}

	public void setDescripcion5(String descripcion5) {
		this.descripcion5 = descripcion5;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getImagen1() {
		return imagen1;
	}

	public void setImagen1(String imagen1) {
		this.imagen1 = imagen1;
	}

	public String getImagen2() {
		return imagen2;
	}

	public void setImagen2(String imagen2) {
		this.imagen2 = imagen2;
	}

	public String getImagen3() {
		return imagen3;
	}

	public void setImagen3(String imagen3) {
		this.imagen3 = imagen3;
	}

	public String getImagen4() {
		return imagen4;
	}

	public void setImagen4(String imagen4) {
		this.imagen4 = imagen4;
	}

	public String getImagen5() {
		return imagen5;
	}

	public void setImagen5(String imagen5) {
		this.imagen5 = imagen5;
	}

	public String getThumbimagen() {
		return thumbimagen;
	}

	public void setThumbimagen(String thumbimagen) {
		this.thumbimagen = thumbimagen;
	}

	public Double getLatitud() {
		return latitud;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}
}
