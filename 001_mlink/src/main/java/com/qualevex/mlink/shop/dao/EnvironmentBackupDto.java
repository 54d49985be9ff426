/*
 * Describes one backup entry for XML, bound by JAXB under the root element environmentBackup.
 * Field access means JAXB binds every non-static, non-transient field directly, the public ones
 * and the private fnamedtl list alike. cnt is an int that stays 0 when absent. Because the class
 * is Cloneable, Object.clone would copy it field by field, and the copy would share the same
 * fnamedtl list.
 */
package com.qualevex.mlink.shop.dao;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "environmentBackup")
@XmlAccessorType(XmlAccessType.FIELD)
public class EnvironmentBackupDto implements Cloneable{

    public String tname;
    public int cnt;
    public String orgcolums;
    public String selsql;
    public String inssql;
    public String fname;
    private List<String> fnamedtl;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getOrgcolums() {
        return orgcolums;
    }

    public void setOrgcolums(String orgcolums) {
        this.orgcolums = orgcolums;
    }

    public String getSelsql() {
        return selsql;
    }

    public void setSelsql(String selsql) {
        this.selsql = selsql;
    }

    public String getInssql() {
        return inssql;
    }

    public void setInssql(String inssql) {
        this.inssql = inssql;
    }

    public List<String> getFnamedtl() {
        return fnamedtl;
    }

    public void setFnamedtl(List<String> fnamedtl) {
        this.fnamedtl = fnamedtl;
    }
}
