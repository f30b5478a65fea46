/*
 * Holds one merchant entry: display name, link to open, short description and a drawable resource
 * id for the icon. MainActivity builds one entry per list row, and the adapter reads it through
 * the getters.
 */
package com.quarizo.martsjoyusa;

public class Merchants_Model {
    String m_name;
    String m_link;
    String m_specification;
    /**
     * A drawable resource id, passed by the adapter to setImageResource.
     */
    int icon_id;

    /**
     * Only classes in this package can construct entries, because the constructor is
     * package-private.
     */
    Merchants_Model(String m_name, String m_link, String m_specification, int icon_id) {
        this.m_name = m_name;
        this.m_link = m_link;
        this.m_specification = m_specification;
        this.icon_id = icon_id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_link() {
        return m_link;
    }

    public void setM_link(String m_link) {
        this.m_link = m_link;
    }

    public String getM_specification() {
        return m_specification;
    }

    public void setM_specification(String m_specification) {
        this.m_specification = m_specification;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }
}
