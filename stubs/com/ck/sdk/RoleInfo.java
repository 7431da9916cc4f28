// Stand-in for the union SDK (the host program that loads this plug-in): the role the game reports.
package com.ck.sdk;

public class RoleInfo {
	private String sendtype;
	private String serverid;
	private String servername;
	private String roleid;
	private String rolename;
	private String rolelevel;
	private String viplevel;

	public String getSendtype() { return sendtype; }
	public void setSendtype(String sendtype) { this.sendtype = sendtype; }
	public String getServerid() { return serverid; }
	public void setServerid(String serverid) { this.serverid = serverid; }
	public String getServername() { return servername; }
	public void setServername(String servername) { this.servername = servername; }
	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRolename() { return rolename; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolelevel() { return rolelevel; }
	public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
	public String getViplevel() { return viplevel; }
	public void setViplevel(String viplevel) { this.viplevel = viplevel; }
}
