/*
 * Holds one Escuela record as nullable wrappers and Strings: identity and typeid, descriptive and
 * location text, a web address, three numbered contact sets, an image and thumbnail reference, and
 * coordinates. Values are stored exactly as given, either all at once by the twenty-argument
 * constructor or field by field through setters after the no-argument constructor, which leaves
 * everything null.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Escuela}.
 */
public class Escuela {
	private Long id;
	/**
	 * typeid is a boxed Integer, so it is null until set and must be checked before unboxing.
	 */
	private Integer typeid;
	private String nombre;
	private String descripcion;
	private String direccion;
	private String localidad;
	private String web;
	/**
	 * The numbered fields form three parallel sets of info, telefono and email. Nothing here links
	 * them or requires any set to be complete, so each may be null independently.
	 */
	private String info1;
	private String telefono1;
	private String email1;
	private String info2;
	private String telefono2;
	private String email2;
	private String info3;
	private String telefono3;
	private String email3;
	/**
	 * imagen and thumbimagen are independent Strings; setting one never derives or updates the
	 * other.
	 */
	private String imagen;
	private String thumbimagen;
	/**
	 * Coordinates are nullable Doubles set independently, so a record can carry a latitud without
	 * a longitud.
	 */
	private Double latitud;
	private Double longitud;

	/**
	 * Parameters follow field order exactly. With sixteen consecutive String parameters, a swapped
	 * pair still compiles and lands in the wrong field, so callers must match this order.
	 */
	public Escuela(Long id, Integer typeid, String nombre, String descripcion, String direccion,
			String localidad, String web, String info1, String telefono1, String email1, String info2,
			String telefono2, String email2, String info3, String telefono3, String email3, String imagen,
			String thumbimagen, Double latitud, Double longitud) {
		super();
		this.id = id;
		this.typeid = typeid;
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.direccion = direccion;
		this.localidad = localidad;
		this.web = web;
		this.info1 = info1;
		this.telefono1 = telefono1;
		this.email1 = email1;
		this.info2 = info2;
		this.telefono2 = telefono2;
		this.email2 = email2;
		this.info3 = info3;
		this.telefono3 = telefono3;
		this.email3 = email3;
		this.imagen = imagen;
		this.thumbimagen = thumbimagen;
		this.latitud = latitud;
		this.longitud = longitud;
	}

	/**
	 * Leaves every field null, including typeid and the coordinates, until setters fill them.
	 */
	public Escuela() {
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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getTelefono1() {
		return telefono1;
	}

	public void setTelefono1(String telefono1) {
		this.telefono1 = telefono1;
	}

	public String getEmail1() {
		return email1;
	}

	public void setEmail1(String email1) {
		this.email1 = email1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public String getTelefono2() {
		return telefono2;
	}

	public void setTelefono2(String telefono2) {
		this.telefono2 = telefono2;
	}

	public String getEmail2() {
		return email2;
	}

	public void setEmail2(String email2) {
		this.email2 = email2;
	}

	public String getInfo3() {
		return info3;
	}

	public void setInfo3(String info3) {
		this.info3 = info3;
	}

	public String getTelefono3() {
		return telefono3;
	}

	public void setTelefono3(String telefono3) {
		this.telefono3 = telefono3;
	}

	public String getEmail3() {
		return email3;
	}

	public void setEmail3(String email3) {
		this.email3 = email3;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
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
