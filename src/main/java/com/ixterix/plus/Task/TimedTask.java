/*
 * Spring component whose SolrRun asks Solr, through SolrUtils, for a delta import of the tutorial
 * entity.
 */
package com.ixterix.plus.Task;

import com.ixterix.plus.Utils.SolrUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TimedTask {
    @Autowired
    private SolrUtils solrUtils;


    /**
     * 增量同步到solr
     */
    public void SolrRun() {
        solrUtils.SolrDeltaImport();
    }
}
