/*
 * Maps a row of the BlastProjects table, holding a name, program, query date and query string, and
 * links it lazily to a Project, a Dataset and the BlastResult rows that point back to it. The
 * annotations on the getters make JPA use property access, the key is generated, and a timestamp
 * version guards updates. The five-argument constructor fills exactly the fields marked @NotNull,
 * so an object built with it passes those checks when none of its arguments is null.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * MySQL mapped database entity object
 */
@Entity
@Table(name = "BlastProjects")
public class BlastProject implements Serializable {

    private static final long serialVersionUID = 5593390880202417610L;
    private Integer blastProjectId;
    private String name;
    private String program;
    private Date queryDate;
    private String queryString;
    private String description;
    private Timestamp dateCreated;
    private Timestamp lastModified;
    private Project project;
    private Dataset dataset;
    /**
     * Starts as an empty set so a new object never returns null from getBlastResults; the
     * nine-argument constructor replaces it with whatever set is passed, including null.
     */
    private Set<BlastResult> blastResults = new HashSet<BlastResult>(
    		0);

    public BlastProject() {
    }

    public BlastProject(String name, String program, Date queryDate,
    		String queryString, Timestamp dateCreated) {
       this.name = name;
       this.program = program;
       this.queryDate = queryDate;
       this.queryString = queryString;
       this.dateCreated = dateCreated;
    }
    /**
     * Stores the given set itself, so later changes to the caller's set show up here; the key and
     * the version are still left to the provider.
     */
    public BlastProject(String name, String program, Date queryDate,
    		String queryString, String description,
            Timestamp dateCreated, Project project, Dataset dataset,
            Set<BlastResult> blastResults) {
       this.name = name;
       this.program = program;
       this.queryDate = queryDate;
       this.queryString = queryString;
       this.description = description;
       this.dateCreated = dateCreated;
       this.project = project;
       this.dataset = dataset;
       this.blastResults = blastResults;
    }
    

    @Id
    @GeneratedValue 
    @Column(name="BlastProjectID")
    public Integer getBlastProjectId() {
        return this.blastProjectId;
    }
    
    public void setBlastProjectId(Integer blastProjectId) {
        this.blastProjectId = blastProjectId;
    }
    
    /**
     * unique=true declares a unique constraint for schema generation. Where that constraint
     * exists, the database, not this class, rejects a duplicate name, and only at flush or commit.
     */
    @NotNull
    @Column(name="Name", unique=true)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    @NotNull
    @Size(max = 50)
    @Column(name="Program")
    public String getProgram() {
        return this.program;
    }
    
    public void setProgram(String program) {
        this.program = program;
    }
    
    @NotNull
    @Column(name="QueryDate")
    public Date getQueryDate() {
        return this.queryDate;
    }
    
    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }
    
    @NotNull
    @Column(name="QueryString")
    public String getQueryString() {
        return this.queryString;
    }
    
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }
    
    @Column(name="Description")
    @Lob
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    @NotNull
    @Column(name="DateCreated")
    public Timestamp getDateCreated() {
        return this.dateCreated;
    }
    
    public void setDateCreated(Timestamp dateCreated) {
        this.dateCreated = dateCreated;
    }
    
    /**
     * The same optimistic-lock timestamp as on BlastHsp, with the same microsecond column.
     */
    @Version
    @Column(name="LastModified", columnDefinition="DATETIME(6)")
    public Timestamp getLastModified() {
        return this.lastModified;
    }
    
    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Both links are lazy with no cascade, so the Project and the Dataset must be persisted on
     * their own and may be proxies until first accessed.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="ProjectID")   
    public Project getProject(){
       return this.project;
    }
   
    public void setProject(Project project) {
       this.project = project;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="DatasetID")   
    public Dataset getDataset(){
       return this.dataset;
    }
   
    public void setDataset(Dataset dataset) {
       this.dataset = dataset;
    }

    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="blastProject")
    @OrderBy(value="blastResultId")
    public Set<BlastResult> getBlastResults(){
       return this.blastResults;
    }
   
    public void setBlastResults(Set<BlastResult> blastResults) {
       this.blastResults = blastResults;
    }

}
